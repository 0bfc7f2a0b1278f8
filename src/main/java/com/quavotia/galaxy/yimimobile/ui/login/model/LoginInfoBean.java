/*
 * Describes the signed-in user's profile, which ORMLite stores as rows of the login_info table. It
 * covers company, department, user, role and job details, and each annotated field has a plain
 * getter and setter that store and return the value unchanged. Callers fill the object, persist it
 * through an ORMLite DAO, and read it back the same way.
 */
package com.quavotia.galaxy.yimimobile.ui.login.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 登录信息
 */
@DatabaseTable(tableName = "login_info")
public class LoginInfoBean {
	/**
	 * Required and generated by the database, so a new object holds 0 until ORMLite inserts it and
	 * writes the key back.
	 */
	@DatabaseField(canBeNull = false,generatedId = true,columnName = "id")
	private long generatedId;//id

	/**
	 * Setting this by hand on an object that has already been stored changes which row ORMLite
	 * updates.
	 */
	public long getGeneratedId() {
		return generatedId;
	}

	public void setGeneratedId(long generatedId) {
		this.generatedId = generatedId;
	}

	//公司编码
	@DatabaseField(columnName = "company_code")
	private String compCode;
	//公司短名称
	@DatabaseField(columnName = "company_name")
	private String compName;
	//公司长名称
	@DatabaseField(columnName = "company_long_name")
	private String compLongName;
	//部门编码
	@DatabaseField(columnName = "dept_code")
	private String deptCode;
	//部门名称
	@DatabaseField(columnName = "dept_name")
	private String deptName;
	//用户id
	@DatabaseField(columnName = "user_id")
	private long userId;
	//用户登录账号
	@DatabaseField(columnName = "user_account")
	private String userAccount;
	//用户登录唯一码
	@DatabaseField(columnName = "user_code")
	private String userCode;
	//真实姓名
	@DatabaseField(columnName = "user_name")
	private String username;
	//真实姓名
	@DatabaseField(columnName = "name")
	private String name;
	//密码
	@DatabaseField(columnName = "user_password")
	private String password;
	//工号
	@DatabaseField(columnName = "work_num")
	private String workNum;
	//角色id
	@DatabaseField(columnName = "role_id")
	private long roleId;
	//角色名称
	@DatabaseField(columnName = "role_name")
	private String roleName;
	//职位名称
	@DatabaseField(columnName = "job")
	private String job;
	//归属部门
	@DatabaseField(columnName = "belong_dept")
	private String belongDept;
	//归属远期公司
	@DatabaseField(columnName = "belong_forward")
	private String belongForward;
	//状态
	@DatabaseField(columnName = "status")
	private int status;
	//登录类型
	@DatabaseField(columnName = "app_type")
	private int appType;
	//机构类型
	@DatabaseField(columnName = "dept_type")
	private int deptType;

	public String getCompCode() {
		return compCode;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public String getCompName() {
		return compName;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public String getCompLongName() {
		return compLongName;
	}

	public void setCompLongName(String compLongName) {
		this.compLongName = compLongName;
	}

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

	/**
	 * A long that defaults to 0 when the source gives no user id, so 0 cannot be told apart from
	 * an unset value.
	 */
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	/**
	 * userCode, userAccount and userId are three separate columns; none is derived from another in
	 * this class.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * Backed by the username field and the user_name column, not by the name column that getName
	 * uses, so the two can differ.
	 */
	public String getUserName() {
		return username;
	}

	public void setUserName(String userName) {
		this.username = userName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the string exactly as it was set; no transformation happens in this class.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getWorkNum() {
		return workNum;
	}

	public void setWorkNum(String workNum) {
		this.workNum = workNum;
	}

	/**
	 * A long that defaults to 0, like userId.
	 */
	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getBelongDept() {
		return belongDept;
	}

	public void setBelongDept(String belongDept) {
		this.belongDept = belongDept;
	}

	public String getBelongForward() {
		return belongForward;
	}

	public void setBelongForward(String belongForward) {
		this.belongForward = belongForward;
	}

	/**
	 * Status, appType and deptType are ints whose values are not defined here; they are stored and
	 * returned unchanged.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getAppType() {
		return appType;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public int getDeptType() {
		return deptType;
	}

	public void setDeptType(int deptType) {
		this.deptType = deptType;
	}
}
