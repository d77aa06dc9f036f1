/*
 * Common serializable base for the URL test beans, with a fixed version id.
 */
package com.zentafen.android.urltestutils.bean;

import java.io.Serializable;

public abstract class BaseBeanLib implements Serializable {
    private static final long serialVersionUID = 5664611980806702000L;
}
