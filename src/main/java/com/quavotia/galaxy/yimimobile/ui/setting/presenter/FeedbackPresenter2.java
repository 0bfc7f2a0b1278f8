package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Presenter of the user's messages page; the page itself talks to the server.
 */
public class FeedbackPresenter2 extends BasePresenter<Object> {
}
