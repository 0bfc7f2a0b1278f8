// Plain stand-in for the speedata ID-card module of com.speedata.libid2 (device library, not on Maven Central).
package com.speedata.libid2;

/**
 * The speedata reading module: holds the card laid on it (put by a run or test) until it is read once.
 */
public final class IID2Service {

    private static IDInfor card;

    private IID2Service() {
    }

    /** Lays a card on the module. */
    public static synchronized void put(IDInfor idInfor) {
        card = idInfor;
    }

    /** The card on the module, taken off it; null when there is none. */
    public static synchronized IDInfor readCard() {
        IDInfor read = card;
        card = null;
        return read;
    }
}
