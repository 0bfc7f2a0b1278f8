/*
 * Binds GisActivity's WebView field from the inflated layout. unbind nulls that field once and
 * throws if called again.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class GisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GisActivity target;

    public GisActivity_ViewBinding(GisActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWvGis = Utils.findRequiredViewAsType(source, R.id.wv_gis, "field 'mWvGis'", WebView.class);
    }

    @Override
    public void unbind() {
        GisActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvGis = null;

        super.unbind();
    }
}
