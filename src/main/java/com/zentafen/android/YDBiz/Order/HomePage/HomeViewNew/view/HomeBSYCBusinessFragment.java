package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

/**
 * Reuses the ASAP fragment's layout, presenter and height logic unchanged.
 */
public class HomeBSYCBusinessFragment extends HomeASAPBusinessFragment {
}
