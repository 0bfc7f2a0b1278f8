/*
 * Holds a list of TaskWayBillBean entries inside a WaybillData wrapper, which callers reach
 * through the public data field or through getData.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.search.model.TaskWayBillBean;

import java.util.List;

public class WaybillExtendResponseBean extends ResModel {

    public WaybillData data;

    public WaybillData getData() {
        return this.data;
    }

    public void setData(WaybillData data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each WaybillData keeps a reference to an enclosing
     * WaybillExtendResponseBean and can only be constructed through one.
     */
    public class WaybillData {
        private List<TaskWayBillBean> waybillExtendList;

        //getter
        public List<TaskWayBillBean> getWaybillExtendList() {
            return this.waybillExtendList;
        }

        //setter
        public void setWaybillExtendList(List<TaskWayBillBean> waybillExtendList) {
            this.waybillExtendList = waybillExtendList;
        }
    }
}
