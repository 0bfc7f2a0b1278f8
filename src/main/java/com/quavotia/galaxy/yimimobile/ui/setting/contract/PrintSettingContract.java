package com.quavotia.galaxy.yimimobile.ui.setting.contract;

import com.quavotia.galaxy.yimimobile.ui.setting.model.StubPrintConfigBean;

/**
 * Print settings: which stubs are printed with a bill.
 */
public interface PrintSettingContract {

    interface PrintSettingView {
        void showConfig(StubPrintConfigBean stubConfig);

        void setSaveEnabled(boolean isEnabled);
    }

    interface PrintSettingPresenterApi {
        /** Shows the choice of this account and company. */
        void loadConfig(String userAccount, String companyCode);

        void saveConfig(StubPrintConfigBean stubConfig);
    }
}
