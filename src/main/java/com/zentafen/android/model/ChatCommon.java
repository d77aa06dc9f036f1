/*
 * Serializable pair of a text and a flag, set through the two-argument constructor or directly
 * through the public fields; the no-argument constructor leaves them null and false.
 */
package com.zentafen.android.model;

import java.io.Serializable;

public class ChatCommon implements Serializable {
    private static final long serialVersionUID = 1008908122309L;
    public String commonText;
    public boolean isUserCommonWord;

    public ChatCommon() {

    }

    public ChatCommon(String text, boolean commonWord) {
        commonText = text;
        isUserCommonWord = commonWord;
    }

}
