/*
 * Binds each unloading scan record to one list row, using one of four row layouts picked by the
 * record's item type, and opens the waybill's child list screen when a row is tapped. The adapter
 * library calls convert for each row shown; convert casts the item and hands it to bindScan, which
 * fills the texts and sets the click handler.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.QueryLoadScan;
import com.quavotia.galaxy.yimimobile.ui.unload.activity.UnloadChildListActivity;

import java.util.List;

/**
 * 描述：卸车扫描详情适配器
 */

public class UnloadScanAdapter extends BaseMultiItemQuickAdapter {

    private String nextStation;
    Context context;

    public UnloadScanAdapter(List<QueryLoadScan> data,Context context) {
        super(data);
        this.context=context;
        // Type values 0 to 3 map to the red, plain, yellow and green layouts, and the item type of
        // each QueryLoadScan picks which one is inflated. Every one of these layouts needs the
        // view ids that bindScan sets.
        addItemType(0, R.layout.item_unload_scan_red);
        addItemType(1, R.layout.item_unload_scan);
        addItemType(2, R.layout.item_unload_scan_yellow);
        addItemType(3, R.layout.item_unload_scan_green);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // The cast assumes every item in the list is a QueryLoadScan; any other type throws
        // ClassCastException here.
        bindScan(helper, (QueryLoadScan) item);
    }

    protected void bindScan(BaseViewHolder helper, QueryLoadScan scan) {

        helper.setText(R.id.tv_waybill_num, StringUtils.nullToEmpty(scan.getWaybillNo()));

        helper.setText(R.id.tv_quality, StringUtils.toText(scan.getSrcPiecesNum()));

        helper.setText(R.id.tv_give, StringUtils.toText(scan.getPiecesNum()));

        helper.setText(R.id.tv_scan_num, StringUtils.toText(scan.getScanCount()));

        helper.setText(R.id.tv_diff, StringUtils.toText(scan.getDifference()));

        // 点击条目进入运单子单列表
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan, the code 2 and nextStation go inside a nested Bundle stored under the
                // key "Bundle", so the receiving screen must read that extra first and then these
                // keys.
                Intent intent = new Intent(context, UnloadChildListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("waybill_entity", scan);
                bundle.putInt("type_code", 2);
                bundle.putString("next_station", nextStation);
                intent.putExtra("Bundle", bundle);
                context.startActivity(intent);
            }
        });

    }
}
