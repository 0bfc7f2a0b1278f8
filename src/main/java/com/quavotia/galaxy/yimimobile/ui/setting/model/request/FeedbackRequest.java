/*
 * Body of a message to the CEO, filled through setters alone; FeedbackPresenter posts the whole
 * object as the body of the feedback request. No setter checks or trims its value, so a null or
 * empty field is sent as the form gives it.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.model.request;

import com.quavotia.galaxy.net.model.ReqModel;

import java.util.ArrayList;

/**
 * A message to the CEO: who sends it (company, department, user), type, content, contact and the
 * OSS keys of its photos.
 */
public class FeedbackRequest extends ReqModel {
    /**
     * Company of the sender, as code and display name.
     */
    private String compCode;
    private String compName;
    /**
     * Department of the sender, as code and display name.
     */
    private String deptCode;
    private String deptName;
    /**
     * The logged-in user sending the message.
     */
    private String userCode;
    private String username;
    // 来源，APP
    private String source;
    /**
     * Who to reach about the message; these may differ from the sender fields.
     */
    private String contactName;
    private String contactPhone;
    // 留言类型：时效、服务、安全、建议、其他
    private String msgType;
    /**
     * The message text as typed.
     */
    private String content;
    // 图片在 OSS 上的 key
    private ArrayList<String> imageUrls;

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adding keys to that list later still
     * changes this request.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
