/*
 * Builds a popup that lists the given departments in a vertical RecyclerView of GisAdapter rows,
 * with 1-unit dividers between rows and a white background. Everything is set up in the
 * constructor, so the caller only has to show the popup once it is created.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.MapView;
import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentCoordinateBean;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.GisAdapter;

import java.util.List;

/**
 * Popup over the map listing departments near the recipient (GisAdapter rows), as wide as the map.
 */
public class DepartmentDialog extends PopupWindow {

    /**
     * The department list goes straight to the GisAdapter. The popup keeps no reference of its
     * own, so the rows are bound from whatever list the caller passed in.
     */
    public DepartmentDialog(Activity activity, List<DepartmentCoordinateBean> departments, MapView mapView) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(1);
        divider.setColor(activity.getResources().getColor(R.color.colore3e3e3));
        list.addItemDecoration(divider);
        list.setAdapter(new GisAdapter(departments, activity));
        setContentView(list);
        // A MapView that has not been measured yet reports width 0, so the popup falls back to
        // MATCH_PARENT. For example, a map 1080 wide gives a popup 1080 wide, while 0 gives a
        // full-width popup.
        setWidth(mapView.getWidth() > 0 ? mapView.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        setOutsideTouchable(false);
    }
}
