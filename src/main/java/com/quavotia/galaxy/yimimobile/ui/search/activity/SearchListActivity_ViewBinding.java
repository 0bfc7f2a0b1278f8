/*
 * Connects SearchListActivity's search icon, search text field, scan icon and query button to the
 * activity's fields, and sends clicks on the two icons and the button to the activity's onClick.
 * The constructor runs the base binding first. It then looks up each view by id, and a missing
 * view fails with the quoted description. It keeps its own reference to each clickable view so
 * that unbind can detach the listeners later. unbind may run once: it clears the activity's
 * fields, removes the listeners and then releases the base binding.
 */
package com.quavotia.galaxy.yimimobile.ui.search.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class SearchListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SearchListActivity target;

    /**
     * These are kept apart from the activity's fields so that unbind can still reach the views to
     * remove their listeners after it has nulled those fields.
     */
    private View ivSearchView;
    private View ivScanView;
    private View btnQueryView;

    public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
        super(target, source);

        this.target = target;

        View searchView;
        searchView = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(searchView, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = searchView;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onClick only once.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        View scanView;
        scanView = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = Utils.castView(scanView, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        ivScanView = scanView;
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View queryView;
        queryView = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
        target.btnQuery = Utils.castView(queryView, R.id.btn_query, "field 'btnQuery'", Button.class);
        btnQueryView = queryView;
        queryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchListActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSearch = null;
        target.mEtSearch = null;
        target.mIvScan = null;
        target.btnQuery = null;

        // Removing the listeners stops the views from holding anonymous callbacks that still
        // reference the activity.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
