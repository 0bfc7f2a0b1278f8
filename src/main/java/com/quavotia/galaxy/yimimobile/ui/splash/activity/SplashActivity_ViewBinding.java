/*
 * Binds the tv_countdown TextView into the activity's tvCountdown field after the base binding
 * runs, failing if the view is absent; unbind clears that field and its own target reference
 * before the base unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.splash.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target,View source) {

        super(target, source);
        this.target = target;

        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountdown = null;

        super.unbind();
    }
}
