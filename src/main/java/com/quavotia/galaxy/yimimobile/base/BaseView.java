package com.quavotia.galaxy.yimimobile.base;

/**
 * Marker types for the views that presenters talk to.
 */
public interface BaseView {

    interface MvpView extends BaseView {
    }
}
