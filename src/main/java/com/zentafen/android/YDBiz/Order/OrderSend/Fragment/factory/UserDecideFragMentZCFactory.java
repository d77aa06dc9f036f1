/*
 * Implements the factory for the ZC variant. Each fragment getter builds a fresh ZC creator on
 * every call. Every text is looked up by a short reason code in the AssetsDataManager singleton.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.factory;

import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator.UserDecideListFragZCCreator;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator.UserDecideMapFragZCCreator;
import com.zentafen.android.my.utils.UserCenter;

public class UserDecideFragMentZCFactory implements UserDecideFragMentFactory {

	@Override
	public UserDecideMapFragment getMapFrag() {
		return new UserDecideMapFragZCCreator().createFragMent();
	}

	@Override
	public UserDecideListFragment getListFrag() {
		return new UserDecideListFragZCCreator().createFragMent();
	}

	/**
	 * Picks the cancel reason text shown in the close popup, depending on the
	 * accept status, the member level and the price.
	 */
	@Override
	public String getClosePopTitle(int cancelState, int acceptStatus, double price) {

		// An accept status of exactly 0 takes priority over member level and price, and it always
		// yields code 3A.
		if (acceptStatus == 0) {
			return AssetsDataManager.getInstance().getCancelReasonByCode("3A");
		}
		// Otherwise 1B is chosen only when the member level is not 4 and the price is not positive
		// (zero, negative or NaN). For example, level 2 at price 0 gives 1B, while level 2 at 15.5
		// or level 4 at 0 gives 1A.
		if (UserCenter.getInstance().getMemberLevel() != 4 && !(price > 0)) {
			return AssetsDataManager.getInstance().getCancelReasonByCode("1B");
		} else {
			return AssetsDataManager.getInstance().getCancelReasonByCode("1A");
		}

	}

	@Override
	public String getCancleTxt() {
		return AssetsDataManager.getInstance().getCancelReasonByCode("4A");
	}

}
