/*
 * Extends ResModel with a list of RoutesBean entries; getData returns the stored list itself, so
 * changes to it affect this bean.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.search.model.RoutesBean;

import java.util.List;

public class LogisticDetailsResponseBean extends ResModel {


    private List<RoutesBean> data;

    public List<RoutesBean> getData() {
        return data;
    }

    public void setData(List<RoutesBean> data) {
        this.data = data;
    }


}
