/*
 * Holds the upstairs fee checkbox and its amount field, filled from the given view by Butter Knife
 * in the constructor.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.fragment.holder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

/**
 * 楼上费
 */
public class UpstairsHolder {

    @BindView(R.id.cb_upstairs)
    public AppCompatCheckBox mCbUpstairs;
    @BindView(R.id.et_upstairs)
    public EditText mEtUpstairs;

    /**
     * The view must contain cb_upstairs and et_upstairs.
     */
    public UpstairsHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
