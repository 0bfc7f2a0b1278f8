package com.quavotia.galaxy.yimimobile.ui.search.contract;

import com.quavotia.galaxy.yimimobile.ui.search.model.UserInfoBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.DeptsInfoResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.LogisticDetailsResponseBean;
import com.quavotia.galaxy.yimimobile.ui.search.model.response.WaybillExtendResponseBean;

import java.util.Map;

/**
 * Tracking a waybill: its route events, its route departments and its operators.
 */
public interface SearchContract {

    interface LogisticDetailsView {
        void showDeptInfo(DeptsInfoResponseBean deptInfoBeans);

        void showLogisticDetails(LogisticDetailsResponseBean response);

        void showWaybillExtend(WaybillExtendResponseBean response);

        /** A request failed (error message) or ended: the refresh spinner stops. */
        void stopRefreshing(String error);

        void showUserInfo(Map<String, UserInfoBean> userMapInfo);
    }
}
