/*
 * Submits a no-ledger cargo report in two steps. The photos are uploaded first through
 * ProblemBillPresenter's image helper, and only when that succeeds is the report, now holding the
 * returned file keys, posted. Either failure goes through one path that closes the loading dialog,
 * shows the message and lets the user submit again. Success closes the dialog, records a
 * statistics event and finishes the screen.
 */
package com.quavotia.galaxy.yimimobile.ui.notitle.presenter;

import android.app.Activity;

import com.baidu.mobstat.StatService;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.notitle.contract.NoTitleContract;
import com.quavotia.galaxy.yimimobile.ui.notitle.model.NoTitleResponseBean;
import com.quavotia.galaxy.yimimobile.ui.notitle.model.request.NoTitleRequestBean;
import com.quavotia.galaxy.yimimobile.ui.problem.presenter.ProblemBillPresenter;

import java.util.ArrayList;

/**
 * Sends a no-ledger cargo report: the photos to the file service, then the report; on success the
 * form closes.
 */
public class NoTitlePresenter extends BasePresenter<NoTitleContract.NoTitleBillApi> {

    public NoTitlePresenter() {
        model = new NoTitleBillApiImpl();
    }

    /**
     * Used by both steps, so a failed photo upload and a failed report leave the form in the same
     * state, ready to submit again.
     */
    private void fail(String message) {
        LoadingDialog.dismiss(YmApp.getAppContext());
        ToastUtils.show(message);
        if (view != null) {
            ((NoTitleContract.NoTitleBillView) view).enableSubmit();
        }
    }

    class NoTitleBillApiImpl implements NoTitleContract.NoTitleBillApi {

        @Override
        public void queryUserInfo(UserRequest request) {
            // Re-posts the saved credentials to the login address; both outcomes are ignored, so
            // nothing here tells the view whether it worked.
            post(UrlConfig.LOGIN, request, ResModel.class, new Callback<ResModel>() {
                @Override
                public void onSuccess(ResModel response) {
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }

        @Override
        public void submit(final NoTitleRequestBean request, ArrayList<String> picturePaths) {
            ProblemBillPresenter.uploadImages(NoTitlePresenter.this, picturePaths, new Callback<String>() {
                @Override
                public void onSuccess(String fileKeys) {
                    // The report is posted only from here, after the photos are stored; a photo
                    // failure never reaches the report call.
                    request.setImage(fileKeys);
                    upload(request);
                }

                @Override
                public void onFailure(String message) {
                    fail(message);
                }
            });
        }

        private void upload(NoTitleRequestBean request) {
            post(UrlConfig.NO_TITLE_UPLOAD, request, NoTitleResponseBean.class, new Callback<NoTitleResponseBean>() {
                @Override
                public void onSuccess(NoTitleResponseBean response) {
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    ToastUtils.show("无台账货物上报成功");
                    if (view != null) {
                        // The view is cast to Activity both for the event and to finish it, so the
                        // attached view must be an activity.
                        StatService.onEvent((Activity) view, "A3", "无台账上传", 1,
                                ((NoTitleContract.NoTitleBillView) view).getRequestParams());
                        ((Activity) view).finish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    fail(message);
                }
            });
        }
    }
}
