/*
 * Raw presenter for the guide screen, with no model or logic.
 */
package com.quavotia.galaxy.yimimobile.ui.guide.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

public class GuidePresenter extends BasePresenter {
}
