/*
 * Finds the storage to print on a waybill's labels. The model picks a department code, posts it to
 * the storage query and passes the answer to the attached RePrintContract.View2. A failed query
 * never reaches the view.
 */
package com.quavotia.galaxy.yimimobile.ui.search.presenter;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResStorage;
import com.quavotia.galaxy.yimimobile.ui.search.contract.RePrintContract;
import com.quavotia.galaxy.yimimobile.ui.search.model.request.RePrintRequestBean;

/**
 * Reprinting labels: looks up the storage of the waybill's destination.
 */
public class RePrintPresenter extends BasePresenter<RePrintContract.Model> {

    public RePrintPresenter() {
        model = new RePrintModel();
    }

    class RePrintModel implements RePrintContract.Model {

        /** The storage of the destination department; without one, of the route's last department. */
        @Override
        public void loadStorage(String destZoneCode, String routeCode) {
            String deptCode = destZoneCode;
            // The route is a hyphen-joined chain of department codes, and its last part is used.
            // For example, "A-B-C" gives "C". If both codes are empty, deptCode stays as given
            // (null or empty) and is still posted.
            if (StringUtils.isEmpty(deptCode) && !StringUtils.isEmpty(routeCode)) {
                // String.split drops trailing empty parts, so "A-B-" gives ["A","B"] and "B" is
                // used.
                String[] depts = routeCode.split("-");
                deptCode = depts[depts.length - 1];
            }
            RePrintRequestBean body = new RePrintRequestBean();
            body.setDeptCode(deptCode);
            post(UrlConfig.STORAGE_QUERY, body, ResStorage.class, new Callback<ResStorage>() {
                @Override
                public void onSuccess(ResStorage response) {
                    if (view != null) {
                        ((RePrintContract.View2) view).onStorageLoaded(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The labels print without a storage.
                }
            });
        }
    }
}
