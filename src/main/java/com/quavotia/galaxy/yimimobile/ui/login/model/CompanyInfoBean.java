/*
 * Describes one company record that ORMLite maps to the company_info table, with one column per
 * annotated field. Each field has a plain getter and setter, except the last-time value, which is
 * formatted when read. Field declarations are mixed in among the accessors; ORMLite reads the
 * annotations on the fields wherever they are declared.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quavotia.galaxy.utils.StringUtils;

/**
 * ORMLite derives the table and its columns from these annotations, so renaming a columnName
 * changes the stored schema.
 */
@DatabaseTable(tableName = "company_info")
public class CompanyInfoBean {
	//id
	@DatabaseField(canBeNull = false,generatedId = true,columnName = "id")
	private long generatedId;
	/**
	 * The unique index makes the database reject a second row with the same companyId; generatedId
	 * stays the separate local primary key.
	 */
	@DatabaseField(columnName = "service_id",uniqueIndex = true)
	private long companyId;
	//公司编码
	@DatabaseField(columnName = "company_code")
	private String compCode;
	//公司名
	@DatabaseField(columnName = "long_name")
	private String longName;

	/**
	 * Stays 0 on a new object until ORMLite assigns the generated key on insert.
	 */
	public long getGeneratedId() {
		return generatedId;
	}

	public void setGeneratedId(long generatedId) {
		this.generatedId = generatedId;
	}

	public long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	public String getLongName() {
		return longName;
	}

	public void setLongName(String longName) {
		this.longName = longName;
	}

	//简称
	@DatabaseField(columnName = "short_name")
	private String shortName;
	//地址
	@DatabaseField(columnName = "address")
	private String address;
	//法人
	@DatabaseField(columnName = "legal_person")
	private String legalPerson;
	/**
	 * Telephone, fax and mobile are free-form strings with no format check here.
	 */
	@DatabaseField(columnName = "telephone")
	private String telephone;
	//传真
	@DatabaseField(columnName = "fax")
	private String fax;
	//手机
	@DatabaseField(columnName = "mobile")
	private String mobile;
	/**
	 * Plain int column; the meaning of each value is not defined in this class.
	 */
	@DatabaseField(columnName = "company_type")
	private int compType;
	//是否结算实体
	@DatabaseField(columnName = "settlement_entity")
	private int settlementEntity;
	//时间
	@DatabaseField(columnName = "last_time")
	private String latestTime;
	//状态
	@DatabaseField(columnName = "state")
	private int state;
	//版本号
	@DatabaseField(columnName = "record_version")
	private int recordVersion;
	//是否删除
	@DatabaseField(columnName = "is_delete")
	private int isDelete;
	//是否允入消息
	@DatabaseField(columnName = "allow_msg")
	private int allowMsg;
	//修改人
	@DatabaseField(columnName = "modifier")
	private String modifier;

	public String getCompCode() {
		return compCode;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getCompType() {
		return compType;
	}

	public void setCompType(int compType) {
		this.compType = compType;
	}

	public int getSettlementEntity() {
		return settlementEntity;
	}

	public void setSettlementEntity(int settlementEntity) {
		this.settlementEntity = settlementEntity;
	}

	/**
	 * Returns the stored text passed through StringUtils.formatTime, so a value read back may
	 * differ from the one given to setLastTime, which stores its argument unchanged.
	 */
	public String getLastTime() {
		return StringUtils.formatTime(latestTime);
	}

	/**
	 * Writes the latestTime field, which is stored in the last_time column, despite the differing
	 * names.
	 */
	public void setLastTime(String lastTime) {
		this.latestTime = lastTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getRecordVersion() {
		return recordVersion;
	}

	public void setRecordVersion(int recordVersion) {
		this.recordVersion = recordVersion;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getAllowMsg() {
		return allowMsg;
	}

	public void setAllowMsg(int allowMsg) {
		this.allowMsg = allowMsg;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	/**
	 * Backed by the modifier_time column declared further down.
	 */
	public String getModifierTime() {
		return modifierTime;
	}

	public void setModifierTime(String modifierTime) {
		this.modifierTime = modifierTime;
	}

	//菜单模板id
	@DatabaseField(columnName = "menu_tempId")
	private String menuTempId;
	//修改时间
	@DatabaseField(columnName = "modifier_time")
	private String modifierTime;

	public String getMenuTempId() {
		return menuTempId;
	}

	public void setMenuTempId(String menuTempId) {
		this.menuTempId = menuTempId;
	}
}
