package com.quavotia.galaxy.yimimobile.ui.problem.presenter;

import com.quavotia.galaxy.yimimobile.base.BasePresenter;

/**
 * Presenter of the photo review screen, which works on its own photo list.
 */
public class ImageReviewPresenter extends BasePresenter<Object> {
}
