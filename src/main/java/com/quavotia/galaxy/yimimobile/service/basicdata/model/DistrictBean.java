/*
 * Maps one row of the district table through ORMLite, sends an instance between Android components
 * as a Parcelable, and gives its name as the text a picker view shows. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, so the two must change together.
 * CREATOR is what Android calls to rebuild instances, one at a time or as an array.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavotia.library.pickerview.model.IPickerViewData;

/**
 * 行政区划（省、市、区县），表 district。
 */
@DatabaseTable(tableName = "district")
public class DistrictBean implements IPickerViewData, Parcelable {

    // 行政区划编码
    @DatabaseField(columnName = "code", id = true)
    private String code;
    @DatabaseField(columnName = "name")
    private String name;
    // 上级编码，省为空
    @DatabaseField(columnName = "parentcode")
    private String parentcode;
    // 1 省，2 市，3 区县
    @DatabaseField(columnName = "level")
    private int level;
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    /**
     * ORMLite builds each row it reads through this no-argument constructor and then fills the
     * fields, so it must stay.
     */
    public DistrictBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentcode() {
        return parentcode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
     * Reads three strings, two ints, then one string, the exact order writeToParcel writes them.
     * Reordering or adding a field on one side only shifts every later value into the wrong field.
     */
    protected DistrictBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        parentcode = in.readString();
        level = in.readInt();
        isDelete = in.readInt();
        latestTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(parentcode);
        dest.writeInt(level);
        dest.writeInt(isDelete);
        dest.writeString(latestTime);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };

    /**
     * Returns the name, so the picker lists districts by name. Two districts with the same name
     * look alike there, and a null name gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

}
