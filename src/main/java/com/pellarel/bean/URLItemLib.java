/*
 * Plain Serializable item with a numeric type, a title and content text.
 */
package com.pellarel.bean;

public class URLItemLib extends BaseBeanLib{
	private static final long	serialVersionUID	= 7123275278445922309L;
	
	public int iType;
	public String sTitle;
	public String sContent;
}
