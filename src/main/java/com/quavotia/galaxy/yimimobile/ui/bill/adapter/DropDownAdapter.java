/*
 * Shows dictionary values in the drop-down popup, one text row each. The constructor sorts the
 * caller's list and removes duplicates in place, then adapts that same list object. A tap reports
 * the value and its index in the sorted list to the listener, then dismisses the shared popup.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.widget.DropDownPopupManager;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {

    /**
     * 字典数据
     */
    private List<DictionaryValue> items = null;
    /**
     * 选中的下标
     */
    private int selectedIndex = -1;

    private DictItemSelectListener listener;

    public DropDownAdapter(List<DictionaryValue> items, DictItemSelectListener listener) {
        // 去重并排序
        Set<DictionaryValue> set = new TreeSet<>();
        set.addAll(items);
        // Clearing and refilling rewrites the caller's own list, so indices the caller held before
        // no longer match. For example, [B, A, B] becomes [A, B].
        items.clear();
        items.addAll(set);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvDropDown.setText(items.get(position).getDictValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the popup is dismissed.
                listener.onItemSelected(items.get(position), position);
                DropDownPopupManager.getInstance().dismiss();
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_drop_down)
        TextView mTvDropDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
