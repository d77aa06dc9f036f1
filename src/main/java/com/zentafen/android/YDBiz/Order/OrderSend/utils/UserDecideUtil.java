/*
 * Merges newly fetched decision entries into an existing list. It skips any entry already present
 * or whose driver already has an order, and it reports whether anything was skipped.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.utils;

import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.entity.order.UserDecideData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserDecideUtil {

	public static boolean add(List<UserDecideData> from, ArrayList<UserDecideData> to) {
		boolean isContainsSame = false;
		// An empty from list leaves to untouched and returns false.
		if (from.size() > 0) {
			// The set is a snapshot of to taken before the loop, and equality follows
			// UserDecideData's equals and hashCode. As a result, two equal entries inside from are
			// both appended.
			Set<UserDecideData> allDrivers = new HashSet<UserDecideData>(to);
			for (int i = 0; i < from.size(); ++i) {
				UserDecideData item = from.get(i);
				if (allDrivers.contains(item) || UserDecideActivity.hasOrderedDriverIds.contains(item.getDriver_id())) {
					isContainsSame = true;
				} else {
					to.add(item);
				}
			}
			allDrivers.clear();
		}
		return isContainsSame;
	}

}
