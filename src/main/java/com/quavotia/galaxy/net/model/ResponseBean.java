/*
 * Carries the common fields of a server response for Gson, with the JSON key costtime mapped to
 * costTime.
 */
package com.quavotia.galaxy.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBean {

    private Integer code;
    @Expose
    @SerializedName("costtime")
    private Long costTime;
    private String message;

    public Integer getCode() {
        return code;
    }

    public Long getCostTime() {
        return costTime;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
