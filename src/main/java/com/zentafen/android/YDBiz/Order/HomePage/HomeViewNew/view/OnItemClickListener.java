/*
 * Callback that receives the position of a clicked item.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

public interface OnItemClickListener {
    public void onItemClick(int position);
}
