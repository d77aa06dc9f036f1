package com.mitenia.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Pages of the plus chooser, one view each.
 */
public class FunctionPagerAdapter extends FacePagerAdapter {
	public FunctionPagerAdapter(ArrayList<View> views) {
		super(views);
	}
}
