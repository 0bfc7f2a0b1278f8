package com.quavotia.galaxy.yimimobile.ui.problem.contract;

import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.QueryQcTypeBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.problem.model.request.ProblemBillRequestBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Problem waybill report: the picker lists, the waybill lookup and the upload with photos.
 */
public interface ProblemBillContract {

    interface View {
        /** Companies and, per company, its departments. */
        void setDepartments(List<DepartmentBean> deptList, List<List<DepartmentBean>> deptOptions);

        /** Problem types and, per type, its sub-types. */
        void setProblemTypes(List<QueryQcTypeBean> problemTypeList, List<List<QueryQcTypeBean>> problemTypeOptions);

        void onWayBillQueried(WayBillDetailsResponseBean responseBean);

        /** Counts a finished upload in the statistics. */
        void trackUpload();

        void finishPage();
    }

    interface Model {
        /** Fills both picker lists from the downloaded basic data. */
        void loadData();

        /** Signs in again with the saved credentials, so the session of the uploads is fresh. */
        void queryUser(UserRequest request);

        void queryWayBill(String waybillNo);

        /** Uploads the photos, then the report with their file keys. */
        void uploadWithPictures(ProblemBillRequestBean bean, ArrayList<String> picturePaths);

        void upload(ProblemBillRequestBean bean);
    }
}
