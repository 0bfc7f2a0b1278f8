/*
 * Binds the view fields of BIMainActivity to views found under the given source view and clears
 * them again on unbind. The constructor runs the base binding first and then looks up each id
 * optionally. A missing id leaves its field null, while a view of the wrong type throws. unbind
 * nulls every field and then calls the base unbind; a second call throws.
 */
package com.quavotia.galaxy.yimimobile.ui.main.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;
import com.quavotia.library.webview.CustomWebView;

/**
 *
 * @desc 构建主界面BIMainActivity_ViewBinding
 */
public class BIMainActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held so unbind can clear the fields; null after unbind, which marks the bindings as cleared.
     */
    private BIMainActivity target;

    public BIMainActivity_ViewBinding(BIMainActivity target, View source) {
        super(target, source);

        this.target = target;

        // If the layout lacks one of these ids, the field stays null, and BIMainActivity fails
        // wherever it dereferences that field, such as tvUserName in onCreate.
        target.mWebView = Utils.findOptionalViewAsType(source, R.id.mWebView, "field 'mWebView'", CustomWebView.class);
        target.llDraw = Utils.findOptionalViewAsType(source, R.id.ll_draw, "field 'llDraw'", RelativeLayout.class);
        target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvExit = Utils.findOptionalViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvDeptName = Utils.findOptionalViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    }

    @Override
    public void unbind() {
        // this.target is copied to a local and nulled before the fields are cleared, so a repeated
        // unbind hits the null check and throws.
        BIMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.llDraw = null;
        target.llContent = null;
        target.drawerLayout = null;
        target.tvUserName = null;
        target.tvCompanyName = null;
        target.tvExit = null;
        target.tvDeptName = null;

        // The base bindings are released after this class's fields, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
