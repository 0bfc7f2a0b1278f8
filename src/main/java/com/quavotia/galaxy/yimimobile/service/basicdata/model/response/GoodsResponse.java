/*
 * Response model whose data is a nested DataBean holding two lists, one of GoodsApplyBean and one
 * of GoodsBean, both null until assigned.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsApplyBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.GoodsBean;

import java.util.List;

/**
 *货物返回参数
 */

public class GoodsResponse extends ResModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accessor names differ from the fields. getGoodsApplyList and setGoodsApplyList use
     * listPtavo, and getGoodsList and setGoodsList use listPtvo, so binding by field name and
     * binding by bean property see different names.
     */
    public static class DataBean {
        private List<GoodsApplyBean> listPtavo;
        private List<GoodsBean> listPtvo;

        public List<GoodsApplyBean> getGoodsApplyList() {
            return listPtavo;
        }

        public List<GoodsBean> getGoodsList() {
            return listPtvo;
        }

        public void setGoodsApplyList(List<GoodsApplyBean> listPtavo) {
            this.listPtavo = listPtavo;
        }

        public void setGoodsList(List<GoodsBean> listPtvo) {
            this.listPtvo = listPtvo;
        }
    }
}
