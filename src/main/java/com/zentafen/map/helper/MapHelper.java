package com.zentafen.map.helper;

/**
 * Map work of the chat map screen that is released when the screen goes.
 */
public class MapHelper {

    /** It holds nothing yet that would need freeing. */
    public void release() {
    }
}
