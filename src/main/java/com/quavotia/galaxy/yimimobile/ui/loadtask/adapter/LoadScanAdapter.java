/*
 * Turns scanned waybill entries into list rows, choosing a layout from each entry's item type.
 * Tapping a row opens the unload child list for that entry. The caller supplies the next station
 * through setNextStation, and that value is passed along to the opened screen.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadChildListActivity;

import java.util.List;

public class LoadScanAdapter extends BaseMultiItemQuickAdapter<QueryLoadScan, BaseViewHolder> {
    /**
     * Null until setNextStation is called, so a tap before then passes null as next_station.
     */
    private String nextStation;

    public LoadScanAdapter(List<QueryLoadScan> data, Context context) {
        super(data);
        this.context = context;
        // Types 1 and 2 share one layout, while 0 and 3 use the red and green variants. The
        // adapter picks the layout from each item's type.
        addItemType(0, R.layout.item_load_scan_red);
        addItemType(1, R.layout.item_load_scan);
        addItemType(2, R.layout.item_load_scan);
        addItemType(3, R.layout.item_load_scan_green);
    }


    Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryLoadScan queryLoadScan) {
        bindItem(baseViewHolder, queryLoadScan);
    }

    protected void bindItem(BaseViewHolder holder, final QueryLoadScan item) {

        // Reuses the carCode, next_station, car_number and totle_ticket ids to show the waybill
        // number, source piece count, scan count and piece count.
        holder.setText(R.id.carCode, item.getWaybillNo());
        holder.setText(R.id.next_station, item.getSrcPiecesNum() + "");
        holder.setText(R.id.car_number, item.getScanCount() + "");
        holder.setText(R.id.totle_ticket, item.getPiecesNum() + "");

        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is sent as a Serializable, with type_code 1 and the current
                // nextStation, inside a bundle stored under the key Bundle.
                Intent intent = new Intent(context, UnloadChildListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("waybill_entity", item);
                bundle.putInt("type_code", 1);
                bundle.putString("next_station", nextStation);
                intent.putExtra("Bundle", bundle);
                context.startActivity(intent);

            }
        });

    }

    public void setNextStation(String nextStation) {
        this.nextStation = nextStation;
    }
}
