package com.quavotia.galaxy.yimimobile.ui.payment.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;

/**
 * One row per option text in a list dialog; a tap reports the text and its position and closes
 * the dialog.
 */
public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.ViewHolder> {

    public interface OnOptionSelectListener {
        void onOptionSelected(String text, int position);
    }

    private final String[] options;
    private final OnOptionSelectListener listener;

    public OptionListAdapter(String[] options, OnOptionSelectListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvOption.setText(options[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                listener.onOptionSelected(options[p], p);
                // A choice closes the dialog that lists the options.
                Object dialog = v.getRootView().getTag();
                if (dialog instanceof Dialog) {
                    ((Dialog) dialog).dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvOption;

        ViewHolder(View view) {
            super(view);
            tvOption = (TextView) view.findViewById(R.id.tv_option);
        }
    }
}
