/*
 * Shows each product type of a list as one row of the drop-down layout, with its name followed by
 * its transit hours, and passes a tapped row's product and position to the listener given at
 * construction.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;

import java.util.List;

/**
 * The product types (with their transit time) offered for a route, as the rows of a single-choice
 * dialog; a tap reports the product.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    /** A product type picked from the list. */
    public interface OnItemSelectListener {
        void onItemSelected(ProductTimeBean product, int position);
    }

    /**
     * Stored as given, not copied; a null list shows no rows because getItemCount returns 0 for
     * it.
     */
    private final List<ProductTimeBean> products;
    private final OnItemSelectListener listener;

    public BillAdapter(List<ProductTimeBean> products, OnItemSelectListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductTimeBean product = products.get(position);
        String hours = product.getAgingHours();
        // Hours are added in full-width parentheses only when present: name "Standard" with hours
        // "24" shows "Standard（24小时）", and with null or "" hours it shows just "Standard".
        holder.text.setText(hours == null || hours.isEmpty() ? product.getProductName()
                : product.getProductName() + "（" + hours + "小时）");
        // A new listener is set at each bind, so a recycled row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(products.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_drop_down);
        }
    }
}
