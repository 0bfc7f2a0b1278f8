/*
 * Carries a statistics query's start and end time, branch code and staff code as plain strings, on
 * top of ReqModel. No format is checked and no defaults are set, so unset fields stay null.
 */
package com.quavotia.galaxy.yimimobile.ui.statistics.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

public class StatisticsRequestBean extends ReqModel {
    /**
     * 查询开始时间
     */
    private String startTime;
    /**
     * 查询结束时间
     */
    private String endTime;

    /**
     * 查询网点编码
     */
    private String dept_Code;

    /**
     * 业务员编码
     */
    private String emp_Code;

    /**
     * Accessor names differ from the field names: getDeptCode reads dept_Code, and getEmp_code
     * reads emp_Code. Keep them in step when renaming either.
     */
    public String getDeptCode() {
        return dept_Code;
    }

    public String getEmp_code() {
        return emp_Code;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDeptCode(String dept_Code) {
        this.dept_Code = dept_Code;
    }

    public void setEmp_code(String emp_Code) {
        this.emp_Code = emp_Code;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
