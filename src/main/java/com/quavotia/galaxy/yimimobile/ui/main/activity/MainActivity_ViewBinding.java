/*
 * Butter Knife binding for MainActivity: the constructor runs the base binding, then finds the
 * pager, tabs, title bar and unread marker in the source view and stores them on the activity;
 * unbind nulls them, then calls the base unbind.
 */
package com.quavotia.galaxy.yimimobile.ui.main.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quavotia.galaxy.widget.NoScrollViewPager;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager
                .class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout
                .class);
        target.mTitle = Utils.findRequiredView(source, R.id.base_title_bar, "field 'mTitle'");
        target.unradeTag = Utils.findRequiredViewAsType(source, R.id.message_iv_unread_tag, "field 'unradeTag'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Reached on a second unbind call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mTitle = null;
        target.unradeTag = null;

        super.unbind();
    }
}
