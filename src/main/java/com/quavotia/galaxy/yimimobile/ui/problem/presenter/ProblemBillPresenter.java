/*
 * Drives the problem waybill report form: builds two-level picker lists of problem types and
 * departments from the local database, looks up a waybill, and uploads the report. The work sits
 * in the inner ProblemBillModel, which uses the outer presenter's post, view and fail. With
 * photos, uploadImages first sends them to the file service and joins the returned file keys, and
 * uploadWithPictures then stores those keys on the report and calls upload. Both failure branches
 * of the upload chain and its success dismiss the loading dialog.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.presenter;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.utils.ui.LoadingDialog;
import com.quavotia.galaxy.yimimobile.YmApp;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.QueryQcTypeBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;
import com.quavotia.galaxy.yimimobile.ui.login.model.request.UserRequest;
import com.quavotia.galaxy.yimimobile.ui.problem.contract.ProblemBillContract;
import com.quavotia.galaxy.yimimobile.ui.problem.model.request.ImageUploadRequest;
import com.quavotia.galaxy.yimimobile.ui.problem.model.request.ProblemBillRequestBean;
import com.quavotia.galaxy.yimimobile.ui.problem.model.response.ImageInfo;
import com.quavotia.galaxy.yimimobile.ui.problem.model.response.ImageInfoResponse;
import com.quavotia.galaxy.yimimobile.ui.problem.model.response.ProblemResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WayBillDetailsResponseBean;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Problem waybill report: picker lists from the downloaded basic data, the waybill lookup, and the
 * upload of the photos followed by the report.
 */
public class ProblemBillPresenter extends BasePresenter<ProblemBillContract.Model> {

    public ProblemBillPresenter() {
        // The model is an inner instance, so its methods reach this presenter's view, post and
        // fail.
        model = new ProblemBillModel();
    }

    /**
     * Uploads photos to the file service; {@code callback} gets their file keys joined by commas.
     * A refusal or an unreadable file reaches onFailure with its message.
     */
    public static void uploadImages(BasePresenter<?> presenter, List<String> paths, final Callback<String> callback) {
        // Static and given a presenter as a parameter, so any presenter can run the upload through
        // its own request.
        ImageUploadRequest body;
        try {
            // All files are read before any request; one unreadable file fails the whole batch
            // with a fixed message and nothing is sent.
            body = ImageUploadRequest.of(paths);
        } catch (IOException e) {
            callback.onFailure("图片读取失败");
            return;
        }
        presenter.request(UrlConfig.IMAGE_UPLOAD, body, ImageInfoResponse.class, new Callback<ImageInfoResponse>() {
            @Override
            public void onSuccess(ImageInfoResponse response) {
                // A refusal reports the server's first error message when there is one, otherwise
                // a fixed message.
                if (!response.isSuccess() || response.getData() == null) {
                    String[] messages = response.getErrorMessages();
                    callback.onFailure(messages != null && messages.length > 0 ? messages[0] : "图片上传失败");
                    return;
                }
                // Keys are joined in response order with commas and no spaces: keys k1 and k2 give
                // "k1,k2", and empty data gives an empty string.
                StringBuilder keys = new StringBuilder();
                for (ImageInfo info : response.getData()) {
                    if (keys.length() > 0) {
                        keys.append(',');
                    }
                    keys.append(info.getFileKey());
                }
                callback.onSuccess(keys.toString());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    private ProblemBillContract.View view() {
        // The attached view must implement ProblemBillContract.View for this cast to hold.
        return (ProblemBillContract.View) view;
    }

    private void fail(String message) {
        // The dialog is dismissed before the message shows; used by both failure branches of the
        // upload chain.
        LoadingDialog.dismiss(YmApp.getAppContext());
        ToastUtils.show(message);
    }

    class ProblemBillModel implements ProblemBillContract.Model {

        @Override
        public void loadData() {
            List<QueryQcTypeBean> types = new ArrayList<>();
            List<List<QueryQcTypeBean>> subTypes = new ArrayList<>();
            List<DepartmentBean> companies = new ArrayList<>();
            List<List<DepartmentBean>> departments = new ArrayList<>();
            try {
                Dao<QueryQcTypeBean, String> typeDao = DbHelper.dao(QueryQcTypeBean.class);
                // Reads every non-deleted type in type_code order; only those with an empty
                // superior code become first-level rows, the others appear only as children.
                for (QueryQcTypeBean type : typeDao.queryBuilder().orderBy("type_code", true).where()
                        .eq("is_delete", 0).query()) {
                    if (StringUtils.isEmpty(type.getSuperiorTypeCode())) {
                        List<QueryQcTypeBean> children = typeDao.queryBuilder().orderBy("type_code", true).where()
                                .eq("superior_type_code", type.getTypeCode()).and().eq("is_delete", 0).query();
                        // A type offers itself when it has no sub-types, so every row of the picker has a second level.
                        if (children.isEmpty()) {
                            children.add(type);
                        }
                        // types and subTypes grow together, so index i of one matches index i of
                        // the other. Example: top-level A with no children and B with children B1,
                        // B2 give types [A, B] and subTypes [[A], [B1, B2]].
                        types.add(type);
                        subTypes.add(children);
                    }
                }
                Dao<DepartmentBean, String> deptDao = DbHelper.dao(DepartmentBean.class);
                for (CompanyInfoBean company : DbHelper.dao(CompanyInfoBean.class).queryForAll()) {
                    List<DepartmentBean> list = deptDao.queryBuilder().orderBy("dept_code", true).where()
                            .eq("comp_code", company.getCompCode()).and().eq("is_delete", 0).query();
                    // A company without non-deleted departments is skipped, keeping companies and
                    // departments the same length.
                    if (list.isEmpty()) {
                        continue;
                    }
                    // The first level is the company, shown under its short name.
                    DepartmentBean top = new DepartmentBean();
                    // The added first-level entry takes the company code as its department code as
                    // well as its company code.
                    top.setDeptCode(company.getCompCode());
                    top.setCompCode(company.getCompCode());
                    top.setDeptName(company.getShortName());
                    companies.add(top);
                    departments.add(list);
                }
            } catch (SQLException e) {
                // A database error is rethrown unchecked before the view is called, so the view
                // gets both lists or neither.
                throw new IllegalStateException(e);
            }
            if (view != null) {
                // Problem types are set before departments; neither call happens when no view is
                // attached.
                view().setProblemTypes(types, subTypes);
                view().setDepartments(companies, departments);
            }
        }

        @Override
        public void queryUser(UserRequest request) {
            // Both outcomes are ignored: the sign-in result reaches no view and shows no message.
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
        public void queryWayBill(String waybillNo) {
            Map<String, Object> body = new HashMap<>();
            // One waybill number under waybillNo; the answer goes to onWayBillQueried and a
            // failure only shows a toast.
            body.put("waybillNo", waybillNo);
            post(UrlConfig.WAYBILL_DETAILS, body, WayBillDetailsResponseBean.class, new Callback<WayBillDetailsResponseBean>() {
                @Override
                public void onSuccess(WayBillDetailsResponseBean response) {
                    if (view != null) {
                        view().onWayBillQueried(response);
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(message);
                }
            });
        }

        @Override
        public void uploadWithPictures(final ProblemBillRequestBean bean, ArrayList<String> picturePaths) {
            // The report is sent only after every photo has been read and uploaded; any failure
            // before that ends the chain through fail.
            uploadImages(ProblemBillPresenter.this, picturePaths, new Callback<String>() {
                @Override
                public void onSuccess(String fileIds) {
                    // The loading dialog stays up until the report is answered.
                    bean.setFileIds(fileIds);
                    // Same upload as a report without photos, now carrying the joined file keys.
                    upload(bean);
                }

                @Override
                public void onFailure(String message) {
                    fail(message);
                }
            });
        }

        @Override
        public void upload(ProblemBillRequestBean bean) {
            post(UrlConfig.PROBLEM_UPLOAD, bean, ProblemResponseBean.class, new Callback<ProblemResponseBean>() {
                @Override
                public void onSuccess(ProblemResponseBean response) {
                    // The dialog is dismissed and the toast shown first; trackUpload runs before
                    // finishPage, so the upload is counted before the page closes.
                    LoadingDialog.dismiss(YmApp.getAppContext());
                    ToastUtils.show("问题件上传成功");
                    if (view != null) {
                        view().trackUpload();
                        view().finishPage();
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
