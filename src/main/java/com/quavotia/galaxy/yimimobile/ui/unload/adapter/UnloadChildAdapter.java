/*
 * List adapter for the child numbers of one waybill. Each row shows a checkbox bound to the
 * child's checked flag, the child number, and a state label: flag 1 reads as scanned and any other
 * value as not scanned. A cancel link appears only on scanned rows. Checkbox clicks write straight
 * into the child and tell the select listener to refresh, and cancel clicks hand the child to the
 * cancel listener. The data list is shared with the caller and never copied.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScanChild;

import java.util.List;

/**
 * Child numbers of one waybill in a load (type 1) or unload (type 2): a checkbox to add an
 * unscanned child, the scan state, and an undo for a scanned one.
 */
public class UnloadChildAdapter extends BaseAdapter {

    /**
     * Lets the screen recount its buttons after any checkbox change.
     */
    public interface OnSelectChangeListener {
        void onRefreshButtons();
    }

    /**
     * Receives the child whose scan should be undone; the adapter itself changes nothing.
     */
    public interface OnCancelClickListener {
        void onCancelClick(QueryLoadScanChild child);
    }

    /**
     * Shared with the caller, so check changes made here are visible in the caller's list.
     */
    private final List<QueryLoadScanChild> data;
    private final Context context;
    /**
     * 1 gives the load wording; every other value gives the unload wording.
     */
    private final int type;
    private OnSelectChangeListener selectChangeListener;
    private OnCancelClickListener cancelClickListener;

    public UnloadChildAdapter(List<QueryLoadScanChild> data, Context context, int type) {
        this.data = data;
        this.context = context;
        this.type = type;
    }

    /**
     * Returns the same list the adapter shows, not a copy.
     */
    public List<QueryLoadScanChild> getData() {
        return data;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old listeners and text until they are reset below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_unload_child, parent, false);
        final QueryLoadScanChild child = data.get(position);
        // Only flag 1 counts as scanned; for example, flag 0 or 2 shows as not scanned.
        boolean scanned = child.getFlag() == 1;
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_child);
        // Restores this child's own state, since a recycled row may still show another child's
        // check.
        checkBox.setChecked(child.isCheckBoolean());
        // A click listener rather than a check-change listener, so the setChecked call above does
        // not fire it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is written to the model so it survives scrolling and recycling.
                child.setCheckBoolean(((CheckBox) v).isChecked());
                if (selectChangeListener != null) {
                    selectChangeListener.onRefreshButtons();
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_child_no)).setText(child.getChildWaybillNo());
        TextView state = (TextView) view.findViewById(R.id.tv_child_state);
        // With flag 1 and type 1 the label reads as loaded; with flag 1 and type 2 it reads as
        // unloaded.
        state.setText(scanned ? (type == 1 ? "已装车" : "已卸车") : "未扫描");
        state.setTextColor(context.getResources().getColor(scanned ? R.color.scan_complete : R.color.red));
        TextView cancel = (TextView) view.findViewById(R.id.tv_child_cancel);
        // INVISIBLE rather than GONE keeps the column width the same on every row.
        cancel.setVisibility(scanned ? View.VISIBLE : View.INVISIBLE);
        // Set again on each bind so a recycled row undoes its current child, not a former one.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(child);
                }
            }
        });
        return view;
    }
}
