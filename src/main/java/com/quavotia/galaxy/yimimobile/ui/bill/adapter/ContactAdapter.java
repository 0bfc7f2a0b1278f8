/*
 * Lists dictionary values in the same drop-down row layout as BillAdapter, showing each value's
 * text, and reports a tapped value with its position to a DictItemSelectListener.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.util.List;

/**
 * Dictionary values (e.g. service modes) as the rows of a single-choice dialog; a tap reports the
 * value.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    /**
     * Stored as given; a null list means no rows, as getItemCount checks.
     */
    private final List<DictionaryValue> items;
    private final DictItemSelectListener listener;

    public ContactAdapter(List<DictionaryValue> items, DictItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only getDictValue is shown; nothing else of the entry appears in the row.
        holder.text.setText(items.get(position).getDictValue());
        // Set again on each bind, so a recycled view reports the position and value it currently
        // holds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check keeps onBindViewHolder from ever being called on a null list.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_drop_down);
        }
    }
}
