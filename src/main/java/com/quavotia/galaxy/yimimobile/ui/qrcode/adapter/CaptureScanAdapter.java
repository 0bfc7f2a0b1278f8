/*
 * Shows each scanned waybill as one row of item_capture_scan: convert casts the raw list item to
 * ScanWaybill, and convertWaybill writes its order number, a fixed text and its child waybill
 * number into tv_scan_txt.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.util.List;

public class CaptureScanAdapter extends BaseQuickAdapter {
    public CaptureScanAdapter(List data) {
        super(R.layout.item_capture_scan, data);
    }

    protected void convertWaybill(BaseViewHolder helper, final ScanWaybill item) {
        helper.setText(R.id.tv_scan_txt, item.getOrderNo() + "、扫描成功 :" + item.getChildWaybillNo());
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        // Every item in the list must be a ScanWaybill, or this cast throws ClassCastException.
        convertWaybill(helper, (ScanWaybill) item);
    }
}
