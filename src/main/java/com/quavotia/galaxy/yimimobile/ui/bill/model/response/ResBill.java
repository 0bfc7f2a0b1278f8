/*
 * Holds a waybill response as ResBill, then DataBean, then WaybillEntityBean, with two integer
 * codes at the bottom. Getters return what the setters stored, and nothing is checked.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * 运单业务类型
 */

public class ResBill extends ResModel {

    /**
     * Null until set, so reading getData().getWaybillEntity() needs a null check at both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private WaybillEntityBean waybillEntity;

        public WaybillEntityBean getWaybillEntity() {
            return waybillEntity;
        }

        public void setWaybillEntity(WaybillEntityBean waybillEntity) {
            this.waybillEntity = waybillEntity;
        }

        public static class WaybillEntityBean {

            /**
             * Both codes are primitives, so absent values read as 0 and no mapping of the numbers
             * is given here.
             */
            private int serviceType;
            private int settlementType;

            public int getServiceType() {
                return serviceType;
            }

            public int getSettlementType() {
                return settlementType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public void setSettlementType(int settlementType) {
                this.settlementType = settlementType;
            }
        }
    }
}
