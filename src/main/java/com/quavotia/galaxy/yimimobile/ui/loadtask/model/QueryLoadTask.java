/*
 * One load task row: stowage number, source and destination departments, vehicle, piece counts,
 * operation type, save time and user. ORMLite stores it in table unload_save_task, and it is
 * passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. itemType is not a
 * database column and is not derived. A multi-item list adapter reads it through getItemType, so
 * callers set it with setItemType before display.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 装车任务列表
 *
 */
@DatabaseTable(tableName = "unload_save_task")
public class QueryLoadTask implements Parcelable, MultiItemEntity {
    /**
     * 主键id
     */
    @DatabaseField(generatedId = true)
    private Long id;
    /**
     * stowageNo : 配载单号
     */
    @DatabaseField(canBeNull = true)
    private String stowageNo;
    /**
     * srcDeptCode : 起始部门编码
     */
    @DatabaseField(canBeNull = true)
    private String srcDeptCode;
    /**
     * srcDeptName : 起始部门名称
     */
    @DatabaseField(canBeNull = true)
    private String srcDeptName;
    /**
     * destDeptCode : 目的地部门编码
     */
    @DatabaseField(canBeNull = true)
    private String destDeptCode;
    /**
     * destDeptName : 目的地部门名称
     */
    @DatabaseField(canBeNull = true)
    private String destDeptName;
    /**
     * carNo : 车牌号
     */
    @DatabaseField(canBeNull = true)
    private String carNo;
    /**
     * piecesNum : 总件数
     */
    @DatabaseField(canBeNull = true)
    private int piecesNum;
    /**
     * priceNum : 当前扫描的票数
     */
    @DatabaseField(canBeNull = true)
    private int priceNum;
    /**
     * operTypeCode : 操作类型
     */
    @DatabaseField(canBeNull = true)
    public int operTypeCode;

    /**
     *
     * 自定义参数
     */
    int itemType;
    /**
     * saveTime : 保存时间
     */
    @DatabaseField(canBeNull = true)
    public long saveTime;
    /**
     * userCode : 用户id
     */
    @DatabaseField(canBeNull = true)
    private String userCode;

    /**
     * ORMLite builds rows through a no-argument constructor, so this one must stay.
     */
    public QueryLoadTask() {
    }

    /**
     * Each read must match the type and position of the write at the same step in writeToParcel. A
     * mismatch shifts every later field.
     */
    protected QueryLoadTask(Parcel in) {
        // id is read with readValue because it is a nullable Long. Together with writeValue, this
        // lets an unsaved task with a null id round-trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        stowageNo = in.readString();
        srcDeptCode = in.readString();
        srcDeptName = in.readString();
        destDeptCode = in.readString();
        destDeptName = in.readString();
        carNo = in.readString();
        piecesNum = in.readInt();
        priceNum = in.readInt();
        operTypeCode = in.readInt();
        // itemType travels in the parcel even though it is not persisted, so a receiving screen
        // keeps the list type that was set.
        itemType = in.readInt();
        saveTime = in.readLong();
        userCode = in.readString();
    }

    /**
     * Android rebuilds parcelled tasks through this CREATOR. It must stay a public static field
     * with this name.
     */
    public static final Creator<QueryLoadTask> CREATOR = new Creator<QueryLoadTask>() {
        @Override
        public QueryLoadTask createFromParcel(Parcel in) {
            return new QueryLoadTask(in);
        }

        @Override
        public QueryLoadTask[] newArray(int size) {
            return new QueryLoadTask[size];
        }
    };

    public String getCarNo() {
        return carNo;
    }

    public String getDestDeptCode() {
        return destDeptCode;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    @Override
    public int getItemType() {
        // Returns only what setItemType stored: 0 for rows loaded from the database or built with
        // the no-argument constructor.
        return itemType;
    }

    public int getOperTypeCode() {
        return operTypeCode;
    }

    public int getPiecesNum() {
        return piecesNum;
    }

    /**
     * Per the field's comment, this is the number of tickets scanned so far, kept apart from the
     * total piece count in getPiecesNum.
     */
    public int getPriceNum() {
        return priceNum;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public String getSrcDeptCode() {
        return srcDeptCode;
    }

    public String getSrcDeptName() {
        return srcDeptName;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setDestDeptCode(String destDeptCode) {
        this.destDeptCode = destDeptCode;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOperTypeCode(int operTypeCode) {
        this.operTypeCode = operTypeCode;
    }

    public void setPiecesNum(int piecesNum) {
        this.piecesNum = piecesNum;
    }

    public void setPriceNum(int priceNum) {
        this.priceNum = priceNum;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSrcDeptCode(String srcDeptCode) {
        this.srcDeptCode = srcDeptCode;
    }

    public void setSrcDeptName(String srcDeptName) {
        this.srcDeptName = srcDeptName;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here is paired with a read, in the same order, in the Parcel constructor.
        dest.writeValue(id);
        dest.writeString(stowageNo);
        dest.writeString(srcDeptCode);
        dest.writeString(srcDeptName);
        dest.writeString(destDeptCode);
        dest.writeString(destDeptName);
        dest.writeString(carNo);
        dest.writeInt(piecesNum);
        dest.writeInt(priceNum);
        dest.writeInt(operTypeCode);
        // Written between operTypeCode and saveTime. The constructor reads it at the same point.
        dest.writeInt(itemType);
        dest.writeLong(saveTime);
        dest.writeString(userCode);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }


}
