package com.quavotia.galaxy.yimimobile.ui.orderdeal.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "employee_entity")
public class EmployeeEntity {

    @DatabaseField(generatedId = true, canBeNull = false, columnName = "id")
    private long generatedId;

    @DatabaseField(columnName = "user_name")
    private String userName;
    @DatabaseField(columnName = "phone_num")
    private String phoneNum;

    /**
     * 车牌号
     */
    @DatabaseField(columnName = "car_num")
    private String carNum;

    @DatabaseField(columnName = "attribute1")
    private String attribute1;
    @DatabaseField(columnName = "attribute2")
    private String attribute2;
    @DatabaseField(columnName = "attribute3")
    private String attribute3;

    public String getCarNum() {
        return carNum;
    }

    public long getGeneratedId() {
        return generatedId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setGeneratedId(long generatedId) {
        this.generatedId = generatedId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
