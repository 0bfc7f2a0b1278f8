package com.quavotia.galaxy.yimimobile.ui.setting.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;

/**
 * Bill settings: the manual waybill switch and the entries of the print and value-added settings.
 */
public interface BillSettingContract {

    interface BillSettingView extends BaseView.MvpView {
    }
}
