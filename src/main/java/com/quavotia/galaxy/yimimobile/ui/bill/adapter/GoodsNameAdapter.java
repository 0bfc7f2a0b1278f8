/*
 * Loads goods entries from the local goods_apply table with ORMLite and shows their names as
 * drop-down rows. setQueryParams and search refill the list and notify the view, and a tapped
 * row's entry goes to the OnGoodsSelectListener. The adapter owns its list, so it stays empty
 * until the first search.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.listener.OnGoodsSelectListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods names of the company's goods list (table goods_apply) matching a search text; a tap reports
 * the goods entry.
 */
public class GoodsNameAdapter extends RecyclerView.Adapter<GoodsNameAdapter.ViewHolder> {

    private final OnGoodsSelectListener listener;
    /**
     * Owned by the adapter and refilled in place by search; it is never null, so getItemCount
     * needs no check.
     */
    private final List<GoodsApplyBean> goods = new ArrayList<>();

    public GoodsNameAdapter(OnGoodsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Lists the goods of the company matching the name ("" for all); the goods list of the basic
     * data is the same for every destination.
     */
    public void setQueryParams(String arriveDeptCode, String name, String compCode, String deptCode) {
        search(name, compCode, deptCode);
    }

    /** Lists the goods of the company whose name contains the text. */
    public void search(String name, String compCode, String deptCode) {
        // Cleared first, so a new search never mixes with the previous results.
        goods.clear();
        try {
            Dao<GoodsApplyBean, String> dao = DbHelper.dao(GoodsApplyBean.class);
            // Limits the rows to this company's entries that are not deleted (is_delete 0), sorted
            // by name ascending.
            Where<GoodsApplyBean, String> where = dao.queryBuilder().orderBy("type_name", true).where()
                    .eq("comp_code", compCode).and().eq("is_delete", 0);
            // When text is given, the trimmed name is matched anywhere: " tea " becomes LIKE
            // "%tea%". Without text, all of the company's goods are listed.
            if (!StringUtils.isEmpty(name)) {
                where.and().like("type_name", "%" + name.trim() + "%");
            }
            goods.addAll(where.query());
        } catch (SQLException e) {
            // Rethrown unchecked, so callers need not declare SQLException; the list has already
            // been cleared by this point.
            throw new IllegalStateException(e);
        }
        // The query runs synchronously before this single notification. RecyclerView expects
        // adapter notifications on the main thread, so search belongs on the UI thread.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(goods.get(position).getTypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(goods.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_drop_down);
        }
    }
}
