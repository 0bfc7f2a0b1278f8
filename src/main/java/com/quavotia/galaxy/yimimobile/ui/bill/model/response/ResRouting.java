/*
 * Holds a routing reply: the inherited ResModel part plus a RouteBean with an exception flag and
 * message, a route code and name, and a list of legs. Each LineVoBean pairs a source zone code
 * with a destination zone code. The list keeps the order it was given in, and the bean neither
 * links consecutive legs nor checks them.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.util.List;

public class ResRouting extends ResModel {

    /**
     * data : {"exception":true,"exceptionMsg":"string","lineVoList":[{"destZoneCode":"string","sourceZoneCode":"string"}],"route":"string","routeName":"string"}
     */

    private RouteBean data;

    public RouteBean getData() {
        return data;
    }

    public void setData(RouteBean data) {
        this.data = data;
    }

    public static class RouteBean {
        /**
         * exception : true
         * exceptionMsg : string
         * lineVoList : [{"destZoneCode":"string","sourceZoneCode":"string"}]
         * route : string
         * routeName : string
         */

        private boolean exception;
        /**
         * exceptionMsg is independent of the exception flag; nothing here requires a message when
         * the flag is true.
         */
        private String exceptionMsg;
        /**
         * Null until set and possibly empty. The getter returns this same list, so adding or
         * removing through it changes the bean.
         */
        private List<LineVoBean> lineVoList;
        private String route;
        private String routeName;

        public boolean isException() {
            return exception;
        }

        public void setException(boolean exception) {
            this.exception = exception;
        }

        public String getExceptionMsg() {
            return exceptionMsg;
        }

        public void setExceptionMsg(String exceptionMsg) {
            this.exceptionMsg = exceptionMsg;
        }

        public List<LineVoBean> getLineVoList() {
            return lineVoList;
        }

        /**
         * Keeps the caller's list by reference, not as a copy.
         */
        public void setLineVoList(List<LineVoBean> lineVoList) {
            this.lineVoList = lineVoList;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public static class LineVoBean {
            /**
             * destZoneCode : string
             * sourceZoneCode : string
             */

            private String destZoneCode;
            /**
             * Both zone codes are plain Strings, with no check that they differ or are non-null.
             */
            private String sourceZoneCode;

            public String getDestZoneCode() {
                return destZoneCode;
            }

            public void setDestZoneCode(String destZoneCode) {
                this.destZoneCode = destZoneCode;
            }

            public String getSourceZoneCode() {
                return sourceZoneCode;
            }

            public void setSourceZoneCode(String sourceZoneCode) {
                this.sourceZoneCode = sourceZoneCode;
            }
        }
    }
}
