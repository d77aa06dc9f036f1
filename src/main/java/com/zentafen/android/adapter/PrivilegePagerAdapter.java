package com.zentafen.android.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Pages the privilege cards of the user centre.
 */
public class PrivilegePagerAdapter extends PageViewAdapter {

    public PrivilegePagerAdapter(ArrayList<View> pages) {
        super(pages);
    }

    public void setPages(ArrayList<View> pages) {
        setViews(pages);
    }
}
