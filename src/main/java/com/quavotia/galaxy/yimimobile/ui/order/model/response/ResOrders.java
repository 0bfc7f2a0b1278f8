package com.quavotia.galaxy.yimimobile.ui.order.model.response;

import com.quavotia.galaxy.net.model.ResModel;

import java.util.List;

/**
 * The server's answer to an order query (search or orders awaiting acceptance): one page of orders.
 */
public class ResOrders extends ResModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page: its number, size, the page and record totals and the orders on it.
     */
    public static class DataBean {
        private int currentPage;
        private int pageSize;
        private int totalPage;
        private int totalRecord;
        private List<OrderDetail> records;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<OrderDetail> getRecords() {
            return records;
        }

        public void setRecords(List<OrderDetail> records) {
            this.records = records;
        }
    }
}
