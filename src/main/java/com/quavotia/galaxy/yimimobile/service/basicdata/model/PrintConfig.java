/*
 * Maps one company's label printing settings from the print_config table through ORMLite, with one
 * row per company code. Besides plain accessors, getMinPrintCount turns a piece count into the
 * reduced number of labels, based on printPercentage.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 标签打印配置，表 print_config：件数超过 bigCount 时只打 printPercentage% 的标签。
 */
@DatabaseTable(tableName = "print_config")
public class PrintConfig {

    @DatabaseField(columnName = "comp_code", id = true)
    private String compCode;
    // 件数超过它时减量打印
    @DatabaseField(columnName = "big_count")
    private int bigCount;
    // 减量打印的百分比
    @DatabaseField(columnName = "print_percentage")
    private int printPercentage;
    // 打印指令：1 POS，2 标签，3 CPCL，4 TSC，其他为默认
    @DatabaseField(columnName = "print_mode")
    private int printMode;
    @DatabaseField(columnName = "latest_time")
    private String latestTime;

    public PrintConfig() {
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public int getBigCount() {
        return bigCount;
    }

    public void setBigCount(int bigCount) {
        this.bigCount = bigCount;
    }

    public int getPrintPercentage() {
        return printPercentage;
    }

    public void setPrintPercentage(int printPercentage) {
        this.printPercentage = printPercentage;
    }

    public int getPrintMode() {
        return printMode;
    }

    public void setPrintMode(int printMode) {
        this.printMode = printMode;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    /**
     * 减量打印的标签数：件数的 printPercentage%，向上取整，至少 1 张，不超过件数。
     */
    public int getMinPrintCount(int quantity) {
        // Integer ceiling of quantity × printPercentage / 100, because adding 99 before dividing
        // rounds any remainder up. For example, 7 pieces at 30% gives (210 + 99) / 100 = 3.
        int count = (quantity * printPercentage + 99) / 100;
        // Limits the result to 1..quantity: 0% still gives 1 label, and 150% on 4 pieces gives 4
        // instead of 6. For a quantity of 0 the count is 0 and the outer max returns 1. bigCount
        // is not checked here; the caller decides when the reduction applies.
        return Math.max(1, Math.min(count, quantity));
    }

}
