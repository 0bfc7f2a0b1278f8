// Plain stand-in for the Baidu map SDK (not on Maven Central): what an overlay is made from.
package com.baidu.mapapi.map;

/**
 * The description of an overlay; the map makes the overlay from it.
 */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
