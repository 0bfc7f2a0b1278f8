/*
 * Plain holder for the result of the GIS area lookup. Each code travels with its name, and nothing
 * here checks that a code and its name belong together.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.model;

/**
 * The dispatch big area and small area that the GIS lookup found for a recipient address.
 */
public class QueryAreaByGisBean {
    /**
     * The big-area fields and the area fields are set independently. Either pair can be null when
     * the lookup answer leaves it out.
     */
    private String bigAreaCode;
    private String bigAreaName;
    private String areaCode;
    private String areaName;

    public String getBigAreaCode() {
        return bigAreaCode;
    }

    public void setBigAreaCode(String bigAreaCode) {
        this.bigAreaCode = bigAreaCode;
    }

    public String getBigAreaName() {
        return bigAreaName;
    }

    public void setBigAreaName(String bigAreaName) {
        this.bigAreaName = bigAreaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
