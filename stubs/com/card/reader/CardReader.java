// Plain stand-in for the ID-card reader device of com.card.reader (device library, not on Maven Central).
package com.card.reader;

/**
 * The reader device: holds the card laid on it (put by a run or test) until it is read once.
 */
public final class CardReader {

    private static CardInfo card;

    private CardReader() {
    }

    /** Lays a card on the reader. */
    public static synchronized void put(CardInfo cardInfo) {
        card = cardInfo;
    }

    /** The card on the reader, taken off it; null when there is none. */
    public static synchronized CardInfo read() {
        CardInfo read = card;
        card = null;
        return read;
    }
}
