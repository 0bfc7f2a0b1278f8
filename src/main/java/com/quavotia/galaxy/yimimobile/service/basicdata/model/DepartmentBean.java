/*
 * Maps one row of the department table through ORMLite, keyed by dept_code.
 * DepartmentService.findByDeptCode loads a row with queryForId, and search filters rows on code,
 * name, pinyin and district_code. Parcelable lets a chosen department travel in an Intent or
 * Bundle, as long as the Parcel constructor and writeToParcel keep the same field order.
 * MultiItemEntity, IExpandable and IPickerViewData let the same object appear in an expandable
 * list, with its forward zones as children, and in a picker that shows its name. Only the fields
 * annotated with DatabaseField are stored; subItems and expanded live only in memory.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavotia.library.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * 网点（部门）基础数据，表 department；按网点编码查。
 * Parcelable 以便随 Intent 回传，MultiItemEntity/IExpandable 供选择网点列表展开中转区域。
 */
@DatabaseTable(tableName = "department")
public class DepartmentBean implements MultiItemEntity, IExpandable<ForwardZoneBean>, IPickerViewData, Parcelable {

    // 网点编码
    @DatabaseField(columnName = "dept_code", id = true)
    private String deptCode;
    // 网点名称
    @DatabaseField(columnName = "dept_name")
    private String deptName;
    /**
     * DepartmentService.search matches this column together with dept_code and dept_name. The
     * keyword is trimmed and wrapped as %keyword%, so a substring anywhere in the pinyin is enough
     * for a match.
     */
    @DatabaseField(columnName = "dept_pinyin")
    private String deptPinyin;
    // 所属公司
    @DatabaseField(columnName = "comp_code")
    private String compCode;
    @DatabaseField(columnName = "belong_comp")
    private String belongComp;
    // 所属转运中心
    @DatabaseField(columnName = "belong_forward")
    private String belongForward;
    // 上级网点
    @DatabaseField(columnName = "parent_group_code")
    private String parentGroupCode;
    // 所在区县编码
    @DatabaseField(columnName = "district_code")
    private String districtCode;
    /**
     * The address and contact columns below are free text that the class only stores and parcels;
     * DepartmentService filters on none of them.
     */
    @DatabaseField(columnName = "detail_address")
    private String detailAddress;
    @DatabaseField(columnName = "contact_name")
    private String contactName;
    @DatabaseField(columnName = "contact_phone")
    private String contactPhone;
    @DatabaseField(columnName = "service_phone")
    private String servicePhone;
    // 网点类型：1 直营，2 加盟
    @DatabaseField(columnName = "dept_type")
    private int deptType;
    // 1 启用
    @DatabaseField(columnName = "status")
    private int status;
    // 1 已删除（增量下载时删掉本地记录）
    @DatabaseField(columnName = "is_delete")
    private int isDelete;
    /**
     * The flag columns from here on are primitive ints, not booleans. A bean built by the
     * no-argument constructor holds 0 in each one until a setter or ORMLite fills it, and the
     * stored number is kept exactly as given.
     */
    @DatabaseField(columnName = "is_special_dept")
    private int isSpecialDept;
    // 是否代收送货
    @DatabaseField(columnName = "is_collect_delivery")
    private int isCollectDelivery;
    @DatabaseField(columnName = "is_cross_province")
    private int isCrossProvince;
    @DatabaseField(columnName = "is_landing_company")
    private int isLandingCompany;
    @DatabaseField(columnName = "is_resident_dept")
    private int isResidentDept;
    @DatabaseField(columnName = "is_total_center")
    private int isTotalCenter;
    @DatabaseField(columnName = "large_collection_special_dept")
    private int largeCollectionSpecialDept;
    // 强制送货重量（同公司）
    @DatabaseField(columnName = "force_delivery_weight1")
    private int forceDeliveryWeight1;
    // 强制送货重量（跨公司）
    @DatabaseField(columnName = "force_delivery_weight2")
    private int forceDeliveryWeight2;
    @DatabaseField(columnName = "pay_type_default")
    private int payTypeDefault;
    @DatabaseField(columnName = "service_type_default")
    private int serviceTypeDefault;
    // 始发可办的增值服务编码，逗号分隔（同公司）
    @DatabaseField(columnName = "start_attribute1")
    private String startAttribute1;
    // 始发可办的增值服务编码（跨公司）
    @DatabaseField(columnName = "start_attribute2")
    private String startAttribute2;
    // 到达可办的增值服务编码，逗号分隔（同公司）
    @DatabaseField(columnName = "end_attribute1")
    private String endAttribute1;
    // 到达可办的增值服务编码（跨公司）
    @DatabaseField(columnName = "end_attribute2")
    private String endAttribute2;
    /**
     * The next three columns are plain strings that are stored and parcelled as they are; the code
     * shown does not interpret them.
     */
    @DatabaseField(columnName = "platform_relationship")
    private String platformRelationship;
    @DatabaseField(columnName = "order_back_dept")
    private String orderBackDept;
    @DatabaseField(columnName = "return_goods_dept")
    private String returnGoodsDept;
    // 最后修改时间
    @DatabaseField(columnName = "latest_time")
    private String latestTime;
    /**
     * A plain column: the annotation does not set version, so ORMLite neither checks nor changes
     * it on update.
     */
    @DatabaseField(columnName = "record_version")
    private int recordVersion;

    /**
     * ORMLite builds a bean for each row it reads through this no-argument constructor and then
     * sets the annotated fields by reflection, so this constructor must stay.
     */
    public DepartmentBean() {
    }

    /**
     * This value is the table's id. queryForId in DepartmentService looks rows up by it, and
     * changing it on a loaded bean makes a later update or create target the row with the new
     * code.
     */
    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptPinyin() {
        return deptPinyin;
    }

    public void setDeptPinyin(String deptPinyin) {
        this.deptPinyin = deptPinyin;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getBelongComp() {
        return belongComp;
    }

    public void setBelongComp(String belongComp) {
        this.belongComp = belongComp;
    }

    public String getBelongForward() {
        return belongForward;
    }

    public void setBelongForward(String belongForward) {
        this.belongForward = belongForward;
    }

    public String getParentGroupCode() {
        return parentGroupCode;
    }

    public void setParentGroupCode(String parentGroupCode) {
        this.parentGroupCode = parentGroupCode;
    }

    /**
     * DepartmentService.search filters this column by prefix after trailing "00" pairs are
     * dropped. For example, a filter of 310000 becomes "31%" and matches 310101, while 310100
     * becomes "3101%".
     */
    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getDeptType() {
        return deptType;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsSpecialDept() {
        return isSpecialDept;
    }

    public void setIsSpecialDept(int isSpecialDept) {
        this.isSpecialDept = isSpecialDept;
    }

    public int getIsCollectDelivery() {
        return isCollectDelivery;
    }

    public void setIsCollectDelivery(int isCollectDelivery) {
        this.isCollectDelivery = isCollectDelivery;
    }

    public int getIsCrossProvince() {
        return isCrossProvince;
    }

    public void setIsCrossProvince(int isCrossProvince) {
        this.isCrossProvince = isCrossProvince;
    }

    public int getIsLandingCompany() {
        return isLandingCompany;
    }

    public void setIsLandingCompany(int isLandingCompany) {
        this.isLandingCompany = isLandingCompany;
    }

    public int getIsResidentDept() {
        return isResidentDept;
    }

    public void setIsResidentDept(int isResidentDept) {
        this.isResidentDept = isResidentDept;
    }

    public int getIsTotalCenter() {
        return isTotalCenter;
    }

    public void setIsTotalCenter(int isTotalCenter) {
        this.isTotalCenter = isTotalCenter;
    }

    public int getLargeCollectionSpecialDept() {
        return largeCollectionSpecialDept;
    }

    public void setLargeCollectionSpecialDept(int largeCollectionSpecialDept) {
        this.largeCollectionSpecialDept = largeCollectionSpecialDept;
    }

    public int getForceDeliveryWeight1() {
        return forceDeliveryWeight1;
    }

    public void setForceDeliveryWeight1(int forceDeliveryWeight1) {
        this.forceDeliveryWeight1 = forceDeliveryWeight1;
    }

    public int getForceDeliveryWeight2() {
        return forceDeliveryWeight2;
    }

    public void setForceDeliveryWeight2(int forceDeliveryWeight2) {
        this.forceDeliveryWeight2 = forceDeliveryWeight2;
    }

    public int getPayTypeDefault() {
        return payTypeDefault;
    }

    public void setPayTypeDefault(int payTypeDefault) {
        this.payTypeDefault = payTypeDefault;
    }

    public int getServiceTypeDefault() {
        return serviceTypeDefault;
    }

    public void setServiceTypeDefault(int serviceTypeDefault) {
        this.serviceTypeDefault = serviceTypeDefault;
    }

    public String getStartAttribute1() {
        return startAttribute1;
    }

    public void setStartAttribute1(String startAttribute1) {
        this.startAttribute1 = startAttribute1;
    }

    public String getStartAttribute2() {
        return startAttribute2;
    }

    public void setStartAttribute2(String startAttribute2) {
        this.startAttribute2 = startAttribute2;
    }

    public String getEndAttribute1() {
        return endAttribute1;
    }

    public void setEndAttribute1(String endAttribute1) {
        this.endAttribute1 = endAttribute1;
    }

    public String getEndAttribute2() {
        return endAttribute2;
    }

    public void setEndAttribute2(String endAttribute2) {
        this.endAttribute2 = endAttribute2;
    }

    public String getPlatformRelationship() {
        return platformRelationship;
    }

    public void setPlatformRelationship(String platformRelationship) {
        this.platformRelationship = platformRelationship;
    }

    public String getOrderBackDept() {
        return orderBackDept;
    }

    public void setOrderBackDept(String orderBackDept) {
        this.orderBackDept = orderBackDept;
    }

    public String getReturnGoodsDept() {
        return returnGoodsDept;
    }

    public void setReturnGoodsDept(String returnGoodsDept) {
        this.returnGoodsDept = returnGoodsDept;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * Reads the 35 parcelled fields in exactly the order writeToParcel wrote them: 12 strings, 14
     * ints, 8 strings, then recordVersion. If a field is added in one method but not at the same
     * place in the other, every later field reads shifted data. subItems and expanded are not
     * read, so a received bean has null children and starts collapsed.
     */
    protected DepartmentBean(Parcel in) {
        deptCode = in.readString();
        deptName = in.readString();
        deptPinyin = in.readString();
        compCode = in.readString();
        belongComp = in.readString();
        belongForward = in.readString();
        parentGroupCode = in.readString();
        districtCode = in.readString();
        detailAddress = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
        servicePhone = in.readString();
        deptType = in.readInt();
        status = in.readInt();
        isDelete = in.readInt();
        isSpecialDept = in.readInt();
        isCollectDelivery = in.readInt();
        isCrossProvince = in.readInt();
        isLandingCompany = in.readInt();
        isResidentDept = in.readInt();
        isTotalCenter = in.readInt();
        largeCollectionSpecialDept = in.readInt();
        forceDeliveryWeight1 = in.readInt();
        forceDeliveryWeight2 = in.readInt();
        payTypeDefault = in.readInt();
        serviceTypeDefault = in.readInt();
        startAttribute1 = in.readString();
        startAttribute2 = in.readString();
        endAttribute1 = in.readString();
        endAttribute2 = in.readString();
        platformRelationship = in.readString();
        orderBackDept = in.readString();
        returnGoodsDept = in.readString();
        latestTime = in.readString();
        recordVersion = in.readInt();
    }

    /**
     * The flags argument is ignored. Each field is written in the same order the Parcel
     * constructor reads it, and the in-memory list state (subItems, expanded) is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptCode);
        dest.writeString(deptName);
        dest.writeString(deptPinyin);
        dest.writeString(compCode);
        dest.writeString(belongComp);
        dest.writeString(belongForward);
        dest.writeString(parentGroupCode);
        dest.writeString(districtCode);
        dest.writeString(detailAddress);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(servicePhone);
        dest.writeInt(deptType);
        dest.writeInt(status);
        dest.writeInt(isDelete);
        dest.writeInt(isSpecialDept);
        dest.writeInt(isCollectDelivery);
        dest.writeInt(isCrossProvince);
        dest.writeInt(isLandingCompany);
        dest.writeInt(isResidentDept);
        dest.writeInt(isTotalCenter);
        dest.writeInt(largeCollectionSpecialDept);
        dest.writeInt(forceDeliveryWeight1);
        dest.writeInt(forceDeliveryWeight2);
        dest.writeInt(payTypeDefault);
        dest.writeInt(serviceTypeDefault);
        dest.writeString(startAttribute1);
        dest.writeString(startAttribute2);
        dest.writeString(endAttribute1);
        dest.writeString(endAttribute2);
        dest.writeString(platformRelationship);
        dest.writeString(orderBackDept);
        dest.writeString(returnGoodsDept);
        dest.writeString(latestTime);
        dest.writeInt(recordVersion);
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static final field by the name CREATOR to rebuild beans from a
     * Parcel, and uses newArray when a whole array of departments is unparcelled.
     */
    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    // 下属的中转区域（选择网点列表展开时显示），不入库
    private List<ForwardZoneBean> subItems;
    /**
     * Not a column, so it is false on every bean that ORMLite loads or a Parcel creates. It
     * changes only through setExpanded.
     */
    private boolean expanded;

    @Override
    public int getItemType() {
        // Every department reports item type 0, so all department rows in a multi-type list share
        // one layout.
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the list last passed to setSubItems, or null if none was set.
     * DepartmentService.listForwardZones gives the zones of one dept_code sorted by
     * forward_zone_code, which is the type this list holds.
     */
    @Override
    public List<ForwardZoneBean> getSubItems() {
        return subItems;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in the
     * expanded children.
     */
    public void setSubItems(List<ForwardZoneBean> subItems) {
        this.subItems = subItems;
    }

    /**
     * The picker shows the department name, so a row with no dept_name appears with no label.
     */
    @Override
    public String getPickerViewText() {
        return deptName;
    }

}
