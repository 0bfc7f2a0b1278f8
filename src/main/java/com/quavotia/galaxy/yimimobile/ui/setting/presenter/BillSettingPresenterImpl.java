package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Bill settings: the switch is kept in the preferences by the screen, so the presenter only holds
 * the view.
 */
public class BillSettingPresenterImpl extends BasePresenter<Object> {
}
