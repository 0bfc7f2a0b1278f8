package com.quavotia.galaxy.yimimobile.ui.setting.contract;

import com.quavotia.galaxy.yimimobile.ui.setting.model.request.FeedbackRequest;

/**
 * Message to the CEO: the form sends it once its photos are on OSS.
 */
public interface FeedbackContract {

    interface FeedbackView {
        /** The message was taken: leave the form. */
        void closeView();
    }

    interface FeedbackModel {
        void commitFeedback(FeedbackRequest request);
    }
}
