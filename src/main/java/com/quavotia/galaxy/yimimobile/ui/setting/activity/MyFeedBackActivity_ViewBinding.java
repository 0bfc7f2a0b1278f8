/*
 * Binds MyFeedBackActivity's web view and add button, and sends the button's clicks to
 * onViewClicked. The web view is looked up as optional, so it may be null, and the activity checks
 * for that. The button is required. unbind clears both fields and the listener, and throws if it
 * is called a second time.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;
import com.quavotia.library.webview.CustomWebView;

public class MyFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyFeedBackActivity target;

    private View addButtonView;

    public MyFeedBackActivity_ViewBinding(MyFeedBackActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Optional lookup returns null instead of failing when the layout has no mWebView.
        target.mWebView = Utils.findOptionalViewAsType(source, R.id.mWebView, "field 'mWebView'", CustomWebView.class);
        view = Utils.findRequiredView(source, R.id.add_button, "field 'mAddButton' and method 'onViewClicked'");
        target.mAddButton = Utils.castView(view, R.id.add_button, "field 'mAddButton'", Button.class);
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyFeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mAddButton = null;

        // The listener is removed through addButtonView, because the activity's field was already
        // cleared.
        addButtonView.setOnClickListener(null);
        addButtonView = null;

        super.unbind();
    }
}
