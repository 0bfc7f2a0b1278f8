/*
 * Contract between the value-added service settings screen and its presenter: the view shows a
 * loaded ServiceConfigBean and switches its save control, and the presenter stores an edited
 * choice.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.contract;

import com.quavotia.galaxy.yimimobile.ui.setting.model.ServiceConfigBean;

/**
 * Value-added service settings: which services the bill screens offer.
 */
public interface ExpandSettingContract {

    interface ExpandSettingView {
        void showServiceConfig(ServiceConfigBean serviceConfigBean);

        void setSaveEnabled(boolean canClick);
    }

    interface Presenter {
        void saveServiceConfig(ServiceConfigBean serviceConfig);
    }
}
