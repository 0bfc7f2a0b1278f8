// Plain stand-in for the speedata ID-card module SDK com.speedata.libid2 (device library, not on Maven Central): the card read.
package com.speedata.libid2;

/**
 * An ID card read by the speedata module: holder name and ID number.
 */
public class IDInfor {
    private final String name;
    private final String num;

    public IDInfor(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
