// Working replacement for the jzxiang TimePickerDialog library (not served): a bottom dialog with year, month and day wheels (plus hour and minute for MONTH_DAY_HOUR_MIN) between a minimum and a maximum, a title bar with cancel and sure, and a callback with the picked moment.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Date picker dialog. Built with {@link Builder}, shown with {@link #show}; the wheels keep the
 * picked date between the minimum and the maximum, and "sure" hands the date (with the time of day
 * of the current value) to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    private Builder config;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private final Calendar picked = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            // Re-created by the system without its builder: the defaults.
            config = new Builder();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(getActivity());
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(config.cancelText);
        TextView title = barText(config.titleText);
        TextView sure = barText(config.sureText);
        toolbar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        toolbar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(toolbar);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearWheel = wheel(wheels, config.yearText);
        monthWheel = wheel(wheels, config.monthText);
        dayWheel = wheel(wheels, config.dayText);
        // For MONTH_DAY_HOUR_MIN this stub keeps the year wheel and adds hour and minute wheels,
        // unlike the jzxiang library, which hides the year wheel for that type.
        if (config.type == Type.MONTH_DAY_HOUR_MIN) {
            hourWheel = wheel(wheels, "时");
            minuteWheel = wheel(wheels, "分");
        }
        root.addView(wheels);

        picked.setTimeInMillis(clamp(config.currentMillis));
        updateWheels();
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int year = yearWheel.getValue();
                int month = monthWheel.getValue() - 1;
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, 1);
                int lastDay = day.getActualMaximum(Calendar.DAY_OF_MONTH);
                picked.set(year, month, Math.min(dayWheel.getValue(), lastDay));
                if (hourWheel != null) {
                    picked.set(Calendar.HOUR_OF_DAY, hourWheel.getValue());
                    picked.set(Calendar.MINUTE, minuteWheel.getValue());
                }
                picked.setTimeInMillis(clamp(picked.getTimeInMillis()));
                updateWheels();
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
        if (hourWheel != null) {
            hourWheel.setOnValueChangedListener(listener);
            minuteWheel.setOnValueChangedListener(listener);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (config.callBack != null) {
                    config.callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        });
        return root;
    }

    private TextView barText(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(config.normalColor);
        }
        parent.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        // Here the selected colour and the text size reach only the unit label, and the normal
        // colour reaches the wheel text only from API 29, unlike the jzxiang library, which draws
        // its wheel items in the normal and selected colours at the given size.
        label.setTextColor(config.selectedColor);
        label.setTextSize(config.textSize);
        parent.addView(label);
        return picker;
    }

    private long clamp(long millis) {
        return Math.max(config.minMillis, Math.min(config.maxMillis, millis));
    }

    /** Sets each wheel's range from the bounds and the picked year and month, then its value. */
    private void updateWheels() {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillis);
        int year = picked.get(Calendar.YEAR);
        int month = picked.get(Calendar.MONTH) + 1;

        setRange(yearWheel, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year);
        int firstMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setRange(monthWheel, firstMonth, lastMonth, month);
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        int firstDay = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : picked.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayWheel, firstDay, lastDay, picked.get(Calendar.DAY_OF_MONTH));
        if (hourWheel != null) {
            setRange(hourWheel, 0, 23, picked.get(Calendar.HOUR_OF_DAY));
            setRange(minuteWheel, 0, 59, picked.get(Calendar.MINUTE));
        }
    }

    private void setRange(NumberPicker wheel, int from, int to, int value) {
        // Bounds are changed in an order that never leaves min above max.
        if (from > wheel.getMaxValue()) {
            wheel.setMaxValue(to);
            wheel.setMinValue(from);
        } else {
            wheel.setMinValue(from);
            wheel.setMaxValue(to);
        }
        wheel.setWrapSelectorWheel(config.cyclic);
        wheel.setValue(value);
    }

    /**
     * Collects the picker's texts, bounds, colours and callback.
     */
    public static class Builder {
        OnDateSetListener callBack;
        String cancelText = "取消";
        String sureText = "确定";
        String titleText = "";
        String yearText = "";
        String monthText = "";
        String dayText = "";
        boolean cyclic = true;
        long minMillis = 0;
        long maxMillis = Long.MAX_VALUE / 2;
        long currentMillis = System.currentTimeMillis();
        int themeColor = 0xFFE60012;
        int normalColor = 0xFF999999;
        int selectedColor = 0xFF404040;
        int textSize = 12;
        Type type = Type.YEAR_MONTH_DAY;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            titleText = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setCyclic(boolean value) {
            cyclic = value;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            minMillis = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            maxMillis = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            currentMillis = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type value) {
            type = value;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
