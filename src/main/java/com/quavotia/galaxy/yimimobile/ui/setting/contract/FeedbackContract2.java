package com.quavotia.galaxy.yimimobile.ui.setting.contract;

/**
 * The user's own messages, a web page of the server.
 */
public interface FeedbackContract2 {

    interface FeedbackView {
    }
}
