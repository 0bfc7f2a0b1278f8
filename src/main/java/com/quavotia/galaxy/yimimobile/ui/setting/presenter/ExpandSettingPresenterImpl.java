/*
 * Backs the value-added service settings screen. Loading reads this account and company's choice
 * from ServiceConfigLoader, shows it, then enables saving. Saving goes through the model installed
 * in the constructor and writes the choice back.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.ExpandSettingContract;
import com.quavotia.galaxy.yimimobile.ui.setting.data.ServiceConfigLoader;
import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

/**
 * Value-added service settings: loads and saves the choice through {@link ServiceConfigLoader}.
 */
public class ExpandSettingPresenterImpl extends BasePresenter<ExpandSettingContract.Presenter> {

    private final ServiceConfigLoader loader = new ServiceConfigLoader();

    public ExpandSettingPresenterImpl() {
        // The model holds the save path, while loading is a plain method on the presenter.
        model = new ExpandSettingContract.Presenter() {
            @Override
            public void saveServiceConfig(ServiceConfigBean serviceConfig) {
                loader.saveServiceConfig(serviceConfig);
                // This toast runs only if the save returned; a storage error surfaces as
                // IllegalStateException before it.
                ToastUtils.show("保存成功");
            }
        };
    }

    /** Shows the choice of this account and company. */
    public void loadServiceConfig(String userAccount, String companyCode) {
        // A view implementing ExpandSettingView must be attached before this is called, or the
        // cast and the calls fail.
        ExpandSettingContract.ExpandSettingView settingView = (ExpandSettingContract.ExpandSettingView) view;
        settingView.showServiceConfig(loader.getServiceConfig(userAccount, companyCode));
        // Saving is enabled only after a choice is on screen, so a save always has a loaded or
        // default config to write.
        settingView.setSaveEnabled(true);
    }
}
