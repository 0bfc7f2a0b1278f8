/*
 * Empty marker contract for the guide screen's view.
 */
package com.quavotia.galaxy.yimimobile.ui.guide.contract;

public interface GuideContract {

    interface GuideView {
    }
}
