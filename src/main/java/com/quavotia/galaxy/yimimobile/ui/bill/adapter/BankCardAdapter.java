/*
 * Shows bank cards as rows of a drop-down list, each row reading the account followed by the bank
 * number in parentheses. Tapping a row hands the card and its index to the listener given at
 * construction. It then dismisses the shared drop-down popup, so the listener runs while the popup
 * is still open.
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
import com.quavotia.galaxy.yimimobile.ui.bill.model.BankCardBean;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.ViewHolder> {

    private OnItemSelectListener listener;

    private List<BankCardBean> beans;


    public BankCardAdapter(List<BankCardBean> beans, OnItemSelectListener listener) {
        // The caller's list is kept by reference, so changes the caller makes to it appear only
        // after the adapter is notified.
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, account "6222" and bank number "01" render as "6222(01)".
        holder.mTvDropDown.setText(beans.get(position).getAccount() + "(" + beans.get(position).getBankNumber() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when this row was bound picks the bean handed to the
                // listener.
                listener.onItemSelect(beans.get(position), position);
                DropDownPopupManager.getInstance().dismiss();
            }
        });
    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no click handler is ever set.
        return beans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_drop_down)
        TextView mTvDropDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(BankCardBean bankCardBean, int position);
    }
}
