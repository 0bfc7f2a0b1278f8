/*
 * Sends a message to the CEO through an inner model that the constructor installs. The model posts
 * the FeedbackRequest to the feedback URL. Both outcomes close the loading dialog and show a
 * toast, and only success tells the view to close.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.presenter;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.setting.contract.FeedbackContract;
import com.quavotia.galaxy.yimimobile.ui.setting.model.request.FeedbackRequest;

/**
 * Sends a message to the CEO; on success the form closes.
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackModel> {

    /**
     * Callers reach commitFeedback through this model, so it must be set before use.
     */
    public FeedbackPresenter() {
        model = new FeedbackModelImpl();
    }

    class FeedbackModelImpl implements FeedbackContract.FeedbackModel {

        @Override
        public void commitFeedback(FeedbackRequest request) {
            // The request object is posted as given; nothing here checks its fields.
            post(UrlConfig.FEEDBACK_COMMIT, request, ResModel.class, new Callback<ResModel>() {
                @Override
                public void onSuccess(ResModel response) {
                    // The dialog is closed in both callbacks, so it does not outlive the request
                    // either way.
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    ToastUtils.show("留言成功");
                    // The screen may be gone by the time the answer arrives; the toast above still
                    // shows.
                    if (view != null) {
                        ((FeedbackContract.FeedbackView) view).closeView();
                    }
                }

                @Override
                public void onFailure(String message) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    // The view stays open, so the user can edit and send the message again.
                    ToastUtils.show(message);
                }
            });
        }
    }
}
