/*
 * Presenter with no members of its own; only BasePresenter's behaviour applies.
 */
package com.quavotia.galaxy.yimimobile.ui.splash.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

public class SplashPresenter extends BasePresenter {
}
