package com.quavotia.galaxy.yimimobile.ui.search.model.response;

import com.quavotia.galaxy.yimimobile.ui.search.model.WaybillExtendBean;

import java.util.List;

public class WaybillExtendResponseBean {

    /**
     * Public, so direct assignment bypasses setData.
     */
    public WaybillData data;

    public WaybillData getData() {
        return this.data;
    }

    public void setData(WaybillData data) {
        this.data = data;
    }

    /**
     * Non-static inner class: instances need an enclosing WaybillExtendResponseBean and keep a
     * reference to it.
     */
    public class WaybillData {
        private List<WaybillExtendBean> waybillExtendList;

        //getter
        public List<WaybillExtendBean> getWaybillExtendList() {
            return this.waybillExtendList;
        }

        //setter
        public void setWaybillExtendList(List<WaybillExtendBean> waybillExtendList) {
            this.waybillExtendList = waybillExtendList;
        }
    }
}
