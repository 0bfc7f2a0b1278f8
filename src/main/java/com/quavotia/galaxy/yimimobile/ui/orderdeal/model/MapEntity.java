package com.quavotia.galaxy.yimimobile.ui.orderdeal.model;

/**
 * A map app offered for navigation: its display name and package name.
 */
public class MapEntity {

    private String name;
    private String packName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
