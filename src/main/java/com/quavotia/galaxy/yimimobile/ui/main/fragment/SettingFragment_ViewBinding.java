/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and wires six buttons to the fragment's one onClick
 * method, which switches on the view id. unbind reverses this by clearing the fragment's fields
 * and removing the listeners, and it can run only once.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as spent.
     */
    private SettingFragment target;

    /**
     * The button views are kept only so that unbind can remove their listeners.
     */
    private View viewPrintSetting;
    private View viewBlueTeethSetting;
    private View viewBillHistory;
    private View viewBasicDataDownload;
    private View viewCheckVersion;
    private View viewLoginOut;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // quoted text names the field or method in that error.
        target.mTvLoginUser = Utils.findRequiredViewAsType(source, R.id.tv_login_user, "field 'mTvLoginUser'", TextView.class);
        target.mTvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'mTvJobNumber'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        target.newBasicDataMark = Utils.findRequiredView(source, R.id.new_basic_data_mark, "field 'newBasicDataMark'");
        target.newVersionMark = Utils.findRequiredView(source, R.id.new_version_mark, "field 'newVersionMark'");
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_print_setting, "method 'onClick'");
        viewPrintSetting = view;
        // A debouncing listener drops a click that comes while an earlier click is still being
        // handled, so a quick double tap can't start two screens or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_blue_teeth_setting, "method 'onClick'");
        viewBlueTeethSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bill_history, "method 'onClick'");
        viewBillHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_basic_data_download, "method 'onClick'");
        viewBasicDataDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check_version, "method 'onClick'");
        viewCheckVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind finds target already null and fails here, so the fields are never
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLoginUser = null;
        target.mTvJobNumber = null;
        target.mTvCompanyName = null;
        target.mTvDepartment = null;
        target.newBasicDataMark = null;
        target.newVersionMark = null;
        target.tvVersionName = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // reach the fragment through the anonymous listeners.
        viewPrintSetting.setOnClickListener(null);
        viewPrintSetting = null;
        viewBlueTeethSetting.setOnClickListener(null);
        viewBlueTeethSetting = null;
        viewBillHistory.setOnClickListener(null);
        viewBillHistory = null;
        viewBasicDataDownload.setOnClickListener(null);
        viewBasicDataDownload = null;
        viewCheckVersion.setOnClickListener(null);
        viewCheckVersion = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
    }
}
