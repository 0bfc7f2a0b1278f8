// Plain stand-in for the Baidu map SDK (not on Maven Central): what a text overlay is made from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A text shown at a position.
 */
public class TextOptions extends OverlayOptions {
    private LatLng position;
    private String text;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    @Override
    Overlay newOverlay() {
        Overlay overlay = new Overlay();
        overlay.position = position;
        overlay.text = text;
        return overlay;
    }
}
