/*
 * Builds its whole view in code at construction and keeps the Builder, whose listener, preselected
 * indexes and wrap flags are read again later. setPicker stores the lists and cascades a fill: the
 * first wheel's index picks the second wheel's list, the first and second indexes pick the
 * third's, and a wheel whose list is null or empty is hidden and reports index 0. Turning a wheel
 * refills the wheels after it from their first entry, and Submit reads the indexes of all three
 * wheels.
 */
package com.quavotia.library.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quavotia.library.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with up to three linked wheels (e.g. province, city, district): the second
 * wheel shows the entries of the first one's choice, the third those of the second one's. Items
 * show their {@link IPickerViewData#getPickerViewText()}, other objects their toString().
 * Built through {@link Builder}; filled with {@link #setPicker}; Submit hands the chosen indexes
 * to the listener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    /**
     * Fixed at three wheels, with index 0 as the first level; each starts hidden and becomes
     * visible only once fill gives it entries.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setCancelable(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = barButton(context, builder.cancelText, builder.cancelColor);
        TextView title = barButton(context, builder.titleText, builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barButton(context, builder.submitText, builder.submitColor);
        bar.addView(cancel);
        // The title takes the width left between cancel and submit, which keep their own width.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            // Keeps the NumberPicker's inner text field from taking focus, so a tap on an entry
            // does not bring up the keyboard for typing.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setWrapSelectorWheel(builder.cyclic[i]);
            // NumberPicker gained setTextColor and setTextSize in Android 10 (API 29); the size is
            // in pixels, so 18 sp at a scaled density of 3 becomes 54 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextColor(builder.textColor);
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            wheels[i].setVisibility(View.GONE);
            // Equal weights with zero width share the row among the visible wheels; a hidden wheel
            // is GONE and takes no space, so two wheels get half each.
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Picking a new first entry refills the second wheel from its first entry, which
                // in turn refills the third from its first entry.
                fillSecond(0, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the third wheel depends on the second; the third has no listener because
                // nothing follows it.
                fillThird(0);
            }
        });
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    // Hidden wheels report 0, so a one-level picker yields (i, 0, 0).
                    builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
                }
                dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom of the screen at full width.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels: at density 2 that is 24 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(text == null ? "" : text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    public void setPicker(List<T> options1Items) {
        // Missing levels are passed as null, which keeps those wheels hidden.
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The entries of the wheels; the second and third lists are indexed by the choices before them. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // The lists are kept as given, not copied; changes to them appear only at the next fill.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // Preselected indexes come from the builder; one out of range for its list falls back to
        // 0, so a second preselect of 5 for a four-entry list shows entry 0.
        fill(wheels[0], options1Items, builder.selectOptions[0]);
        fillSecond(builder.selectOptions[1], builder.selectOptions[2]);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Dismissing a picker that is not showing does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The index chosen on a wheel (0 for a wheel not in use). */
    public int selected(int wheel) {
        // getValue of a hidden wheel would still return an index from its last range, so hidden
        // wheels count as 0.
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    private void fillSecond(int select, int selectThird) {
        // With no second-level lists, or fewer lists than first entries, the second wheel is
        // hidden; the third is still filled and then uses second index 0.
        List<T> items = options2Items == null || selected(0) >= options2Items.size() ? null : options2Items.get(selected(0));
        fill(wheels[1], items, select);
        fillThird(selectThird);
    }

    private void fillThird(int select) {
        List<T> items = null;
        // Both size checks guard against a nested list shorter than the index chosen above it; a
        // missing list hides the third wheel instead of throwing.
        if (options3Items != null && selected(0) < options3Items.size()) {
            List<List<T>> cities = options3Items.get(selected(0));
            if (cities != null && selected(1) < cities.size()) {
                items = cities.get(selected(1));
            }
        }
        fill(wheels[2], items, select);
    }

    private void fill(NumberPicker wheel, List<T> items, int select) {
        // A null or empty list hides the wheel and leaves its old range in place; selected then
        // reports 0 for it.
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // IPickerViewData items show their own text and any other item its String.valueOf, so
            // a null item shows as the text null.
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        // The old texts may be longer than the new range, so they are cleared before it changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // A list of n items gives the range 0 to n-1, so the wheel's value is the chosen item's
        // index.
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        // The wheel's own index is found by identity to look up its wrap flag, which is applied
        // again after the range change, since that change can reset a NumberPicker's wrapping.
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == wheel) {
                wheel.setWrapSelectorWheel(builder.cyclic[i]);
            }
        }
        wheel.setValue(select >= 0 && select < texts.size() ? select : 0);
        wheel.setVisibility(View.VISIBLE);
    }

    /** Collects the look and the listener, then {@link #build()} makes the picker. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleColor = Color.BLACK;
        private int textColor = Color.BLACK;
        private int titleSize = 18;
        private int contentTextSize = 18;
        /**
         * Replaced as a whole by setCyclic and setSelectOptions, so these arrays are never shared
         * with a caller.
         */
        private boolean[] cyclic = {false, false, false};
        /**
         * Read at each setPicker call, since the picker keeps a reference to the builder.
         */
        private int[] selectOptions = {0, 0, 0};
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        /** Colour of the wheel entries (Android 10 and later; older wheels draw with their theme). */
        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Size of the wheel entries in sp (Android 10 and later; older wheels draw with their theme). */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setCyclic(boolean first, boolean second, boolean third) {
            cyclic = new boolean[]{first, second, third};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            // The third preselect defaults to 0.
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        /** Whether a touch outside or Back closes the picker without a choice. */
        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /**
         * Whether the wheels follow each other. The lists handed to setPicker are nested by the
         * choice before them, so the wheels always follow; the call is accepted for its callers.
         */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        @SuppressWarnings("rawtypes")
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
