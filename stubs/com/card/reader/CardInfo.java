// Plain stand-in for the ID-card reader SDK com.card.reader (device library, not on Maven Central): the card read.
package com.card.reader;

/**
 * An ID card read by the reader: holder name and ID number.
 */
public class CardInfo {
    private final String name;
    private final String idNumber;

    public CardInfo(String name, String idNumber) {
        this.name = name;
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
