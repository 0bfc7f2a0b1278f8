/*
 * Looks up the map view, a bottom pop-up layout, two text views, a back image and a location
 * button in the source view by resource id, and stores them in the target activity's fields; a
 * missing id makes the lookup fail. All three clickable views forward their clicks to the target's
 * single onViewClicked, so that handler must tell them apart by view id. The binder keeps its own
 * references to those views so that unbind, which may run only once, can detach their listeners
 * after clearing the target's fields.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class AppGisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AppGisActivity target;

    /**
     * Kept apart from the target fields so the listeners can still be removed in unbind after
     * those fields have been set to null.
     */
    private View rlGisPopBottomView;
    private View ivBackView;
    private View ivLocationView;

    public AppGisActivity_ViewBinding(final AppGisActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        View view;
        // One lookup serves both the field and the click handler: the same view is cast,
        // remembered and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_gis_pop_bottom, "field 'rlGisPopBottom' and method 'onViewClicked'");
        target.rlGisPopBottom = Utils.castView(view, R.id.rl_gis_pop_bottom, "field 'rlGisPopBottom'", RelativeLayout.class);
        rlGisPopBottomView = view;
        // The debouncing listener drops further clicks until its posted reset has run, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddressee = Utils.findRequiredViewAsType(source, R.id.tv_addressee, "field 'tvAddressee'", TextView.class);
        target.tvLookDept = Utils.findRequiredViewAsType(source, R.id.tv_look_dept, "field 'tvLookDept'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageButton.class);
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppGisActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of reaching the view
        // references that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.rlGisPopBottom = null;
        target.tvAddressee = null;
        target.tvLookDept = null;
        target.ivBack = null;
        target.ivLocation = null;

        rlGisPopBottomView.setOnClickListener(null);
        rlGisPopBottomView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;

        super.unbind();
    }
}
