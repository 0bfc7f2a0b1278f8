package com.quavotia.galaxy.yimimobile.ui.problem.model.request

/*****
 * 异常件问题件上报
 */
data class ProblemBillRequestBean1(
        /**
         * 运单号
         */
        var waybillNo: String,
        /**
         * 问题类型
         */
        var abnormalType: String,
        /**
         * 问题原因
         */
        var abnormalCategory: String,
        /**
         * 问题明细
         */
        var abnormalDetail: String,
        /**
         * 上报人编号
         */
        var reportEmpCode: String,
        /**
         * 上报人名称
         */
        var reportEmpName: String,
        /**
         * 上报人网点编号
         */
        var reportDepartCode: String,
        /**
         * 上报人网点名称
         */
        var reportDepartName: String,
        /**
         * 上报人分拨编号
         */
        var reportCompCode: String,
        /**
         * 上报人分拨名称
         */
        var reportCompName: String,
        /**
         * 附件ids
         */
        var fileIds: String,
        /**
         * 收件网点编号
         */
        var receiveDepartCode: String,
        /**
         * 收件网点名称
         */
        var receiveDepartName: String,
        /**
         * 收件分拨编号上级分拨
         */
        var receiveCompCode: String,
        /**
         * 收件分拨名称上级分拨
         */
        var receiveCompName: String,
        /**
         * 包装类型
         */
        var packType: String,
        /**
         *  错运件类型
         */
        var errorNum: Int,
        /**
         * 回复标识
         */
        var replyIdentifier: Int,
        /**
         * 车辆号
         */
        var carNo: String,
        /**
         * 车次号
         */
        var stowageNo: String,
        /**
         * 业务类型
         */
        var businessType: String
)
