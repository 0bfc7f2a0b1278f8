package com.quavotia.galaxy.yimimobile.ui.notitle.contract;

import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.notitle.model.request.NoTitleRequestBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * Report of cargo found without a ledger: goods data and photos.
 */
public interface NoTitleContract {

    interface NoTitleBillView {
        /** The submit button may be pressed again. */
        void enableSubmit();

        /** Who reports (deptName, userCode), for the statistics event. */
        Map<String, String> getRequestParams();
    }

    interface NoTitleBillApi {
        /** Signs in again with the saved credentials, so the session of the upload is fresh. */
        void queryUserInfo(UserRequest request);

        /** Uploads the photos, then the report with their file keys in {@code image}. */
        void submit(NoTitleRequestBean request, ArrayList<String> picturePaths);
    }
}
