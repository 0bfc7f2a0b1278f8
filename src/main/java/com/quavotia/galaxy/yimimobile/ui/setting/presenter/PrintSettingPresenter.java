/*
 * Backs the print settings screen: both loading and saving go through the model the constructor
 * installs. Loading shows this account and company's stub choice from PrintConfigLoader and then
 * enables saving. Saving writes the choice back.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.PrintSettingContract;
import com.quavotia.galaxy.yimimobile.ui.setting.data.PrintConfigLoader;
import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

/**
 * Print settings: loads and saves the stub choice through {@link PrintConfigLoader}.
 */
public class PrintSettingPresenter extends BasePresenter<PrintSettingContract.PrintSettingPresenterApi> {

    private final PrintConfigLoader loader = new PrintConfigLoader();

    public PrintSettingPresenter() {
        // Both operations live in this anonymous model, so callers use the presenter's model, not
        // the presenter itself.
        model = new PrintSettingContract.PrintSettingPresenterApi() {
            @Override
            public void loadConfig(String userAccount, String companyCode) {
                // A view implementing PrintSettingView must already be attached, or this cast
                // fails.
                PrintSettingContract.PrintSettingView settingView = (PrintSettingContract.PrintSettingView) view;
                settingView.showConfig(loader.getStubPrintConfig(userAccount, companyCode));
                // Enabled only once a config, stored or default, is on screen.
                settingView.setSaveEnabled(true);
            }

            @Override
            public void saveConfig(StubPrintConfigBean stubConfig) {
                // A storage error is thrown as IllegalStateException and skips the toast below.
                loader.saveStubPrintConfig(stubConfig);
                ToastUtils.show("保存成功");
            }
        };
    }
}
