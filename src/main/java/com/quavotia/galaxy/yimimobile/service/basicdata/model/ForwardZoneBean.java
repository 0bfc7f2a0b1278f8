/*
 * Maps one row of the forward_zone table through ORMLite and sends it between Android components
 * as a Parcelable. Through MultiItemEntity it also acts as a list entry for a multi-type adapter,
 * with a fixed item type of 1. Each row links a zone code and name to an owning department and a
 * destination zone code, plus three integer flags about the transfer fee. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 中转区域（经由网点），表 forward_zone。
 */
@DatabaseTable(tableName = "forward_zone")
public class ForwardZoneBean implements MultiItemEntity, Parcelable {

    /**
     * The string primary key is separate from forwardZoneCode, which has no unique constraint
     * here, so the same zone code can appear in several rows.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    // 中转区域编码
    @DatabaseField(columnName = "forward_zone_code")
    private String forwardZoneCode;
    @DatabaseField(columnName = "forward_zone_name")
    private String forwardZoneName;
    // 所属网点
    @DatabaseField(columnName = "dept_code")
    private String deptCode;
    // 到达网点
    @DatabaseField(columnName = "dest_zone_code")
    private String destZoneCode;
    /**
     * Unlike DistrictBean, nothing in this class returns picker text, so showing these rows by
     * name needs the adapter to read forwardZoneName.
     */
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    // 公司内中转费可改
    @DatabaseField(columnName = "enterprise_switch")
    private int enterpriseSwitch;
    // 公司外中转费可改
    @DatabaseField(columnName = "outside_the_enterprise")
    private int outsideTheEnterprise;
    // 中转费锁定
    @DatabaseField(columnName = "calc_lock")
    private int calcLock;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor, and it must stay.
     */
    public ForwardZoneBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForwardZoneCode() {
        return forwardZoneCode;
    }

    public void setForwardZoneCode(String forwardZoneCode) {
        this.forwardZoneCode = forwardZoneCode;
    }

    public String getForwardZoneName() {
        return forwardZoneName;
    }

    public void setForwardZoneName(String forwardZoneName) {
        this.forwardZoneName = forwardZoneName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDestZoneCode() {
        return destZoneCode;
    }

    public void setDestZoneCode(String destZoneCode) {
        this.destZoneCode = destZoneCode;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getEnterpriseSwitch() {
        return enterpriseSwitch;
    }

    public void setEnterpriseSwitch(int enterpriseSwitch) {
        this.enterpriseSwitch = enterpriseSwitch;
    }

    public int getOutsideTheEnterprise() {
        return outsideTheEnterprise;
    }

    public void setOutsideTheEnterprise(int outsideTheEnterprise) {
        this.outsideTheEnterprise = outsideTheEnterprise;
    }

    public int getCalcLock() {
        return calcLock;
    }

    public void setCalcLock(int calcLock) {
        this.calcLock = calcLock;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    /**
     * Reads six strings, four ints, then one string, matching writeToParcel. A new field has to go
     * in at the same position on both sides, or every later value lands in the wrong field.
     */
    protected ForwardZoneBean(Parcel in) {
        id = in.readString();
        forwardZoneCode = in.readString();
        forwardZoneName = in.readString();
        deptCode = in.readString();
        destZoneCode = in.readString();
        compCode = in.readString();
        enterpriseSwitch = in.readInt();
        outsideTheEnterprise = in.readInt();
        calcLock = in.readInt();
        isDelete = in.readInt();
        latestTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(forwardZoneCode);
        dest.writeString(forwardZoneName);
        dest.writeString(deptCode);
        dest.writeString(destZoneCode);
        dest.writeString(compCode);
        dest.writeInt(enterpriseSwitch);
        dest.writeInt(outsideTheEnterprise);
        dest.writeInt(calcLock);
        dest.writeInt(isDelete);
        dest.writeString(latestTime);
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild zones from a parcel. It must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ForwardZoneBean> CREATOR = new Creator<ForwardZoneBean>() {
        @Override
        public ForwardZoneBean createFromParcel(Parcel in) {
            return new ForwardZoneBean(in);
        }

        @Override
        public ForwardZoneBean[] newArray(int size) {
            return new ForwardZoneBean[size];
        }
    };

    /**
     * Returns the constant 1 for every zone, so an adapter keyed on item type lays out all zones
     * with the layout registered for 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
