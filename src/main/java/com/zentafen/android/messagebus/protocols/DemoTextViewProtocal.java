/*
 * Interface with an init step and a getter returning a text string.
 */
package com.zentafen.android.messagebus.protocols;

public interface DemoTextViewProtocal {
    void init();

    /**
     * 获取String
     */
    String getTextString();
}
