/*
 * A variant of the decision screen supplies its map and list fragments, the close-popup title for
 * a given state and price, and the cancel text.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.factory;

import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapFragment;

public interface UserDecideFragMentFactory {

	UserDecideMapFragment getMapFrag();

	UserDecideListFragment getListFrag();

	String getClosePopTitle(int cancelState, int acceptStatus, double price);

	String getCancleTxt();

}
