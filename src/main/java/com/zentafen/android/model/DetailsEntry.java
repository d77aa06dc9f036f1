/*
 * Plain holder for one row's values: two ints, three strings and a click listener, all public and
 * set directly.
 */
package com.zentafen.android.model;

import android.view.View;

import java.io.Serializable;

public class DetailsEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public int background;
	
	public int image;

	public String text;

	public String key;
	
	public String textPlus;
	
	public View.OnClickListener listener;
}
