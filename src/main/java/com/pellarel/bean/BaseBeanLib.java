/*
 * Common Serializable parent type shared by the bean classes.
 */
package com.pellarel.bean;

import java.io.Serializable;

public abstract class BaseBeanLib implements Serializable {
	private static final long	serialVersionUID	= -191682848433719491L;
}
