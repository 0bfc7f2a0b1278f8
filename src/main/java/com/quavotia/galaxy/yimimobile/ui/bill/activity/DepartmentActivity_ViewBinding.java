/*
 * Binds DepartmentActivity's address label, area-key input, area list and three icons from an
 * inflated view tree, and sends clicks on four of those views to the activity's single onClick.
 * The constructor looks up each required view by id, casts it to the field's type and keeps the
 * clickable views in fields so unbind can detach their listeners later. unbind clears the
 * activity's fields and these listeners once; calling it a second time throws.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class DepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private DepartmentActivity target;

    private View viewSearch;

    private View viewSelectAddress;

    private View viewClean;

    private View viewSelect;

    /**
     * The base binding runs first, so base-class views are bound before this class's views.
     */
    public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvSelectAddress' and method 'onClick'");
        target.mTvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
        viewSelectAddress = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so onClick
        // is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtAreaKey = Utils.findRequiredViewAsType(source, R.id.et_area_key, "field 'mEtAreaKey'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'mRcvArea'", RecyclerView.class);
        // The same view variable is reused for each clickable view, which is why each view is
        // copied into its own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        viewSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DepartmentActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSelectAddress = null;
        target.mEtAreaKey = null;
        target.mIvSearch = null;
        target.mRcvArea = null;
        target.ivClean = null;
        target.ivSelect = null;

        // Removing the anonymous listeners matters because each one holds the target activity; a
        // view that outlived the activity would keep it reachable.
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewSelect.setOnClickListener(null);
        viewSelect = null;

        // The base bindings are cleared last, after this class has released its own views.
        super.unbind();
    }
}
