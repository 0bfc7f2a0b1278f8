/*
 * Holds the list of service modes, each an int code with a display name, on top of the inherited
 * ResModel part.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.util.List;

/**
 * 服务方式列表
 **/

public class ResServiceMode extends ResModel {

    /**
     * Null until set and possibly empty; the getter returns this list itself, not a copy.
     */
    private List<serviceMode> data;

    public List<serviceMode> getData() {
        return data;
    }

    public void setData(List<serviceMode> data) {
        this.data = data;
    }

    public static class serviceMode {

        /**
         * An int code that reads 0 until set; no code value is reserved here.
         */
        private int serviceModeCode;
        private String serviceModeName;

        public int getServiceModeCode() {
            return serviceModeCode;
        }

        public void setServiceModeCode(int serviceModeCode) {
            this.serviceModeCode = serviceModeCode;
        }

        public String getServiceModeName() {
            return serviceModeName;
        }

        public void setServiceModeName(String serviceModeName) {
            this.serviceModeName = serviceModeName;
        }
    }
}
