// Stand-in for OverlayOptions of the Baidu map SDK: the description an Overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    int zIndex;

    /** The overlay these options describe; options of other kinds make none. */
    Overlay create() {
        return null;
    }
}
