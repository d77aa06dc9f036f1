package com.mitenia.model;

/**
 * One key of the plus pages: icon, label and its position in the grid.
 */
public class FunctionItem {
	public int icon;
	public String name;
	public int index;
}
