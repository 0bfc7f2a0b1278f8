// Plain stand-in for the Baidu map SDK (not on Maven Central): a marker overlay.
package com.baidu.mapapi.map;

/**
 * A marker at a position.
 */
public class Marker extends Overlay {
}
