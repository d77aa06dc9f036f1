/*
 * Serializable item holding a title, content text and an integer type.
 */
package com.zentafen.android.urltestutils.bean;

public class TestURLItemLib extends BaseBeanLib {
	private static final long serialVersionUID = 6088163516786009414L;

	public String sTitle;
	public String sContent;
	public int iType;
}
