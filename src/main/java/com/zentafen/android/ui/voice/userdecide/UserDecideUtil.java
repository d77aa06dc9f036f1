package com.zentafen.android.ui.voice.userdecide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Orders of the drivers' list on the user decide screens.
 */
public class UserDecideUtil {

	/** Nearest driver first. */
	public static ArrayList<UserDecideData> paixuDistance(ArrayList<UserDecideData> list) {
		Collections.sort(list, new Comparator<UserDecideData>() {
			public int compare(UserDecideData a, UserDecideData b) {
				return Double.compare(a.getCarDistance(), b.getCarDistance());
			}
		});
		return list;
	}

	/** Cheapest per kilometre first; drivers without a price last. */
	public static ArrayList<UserDecideData> paixuPrice(ArrayList<UserDecideData> list) {
		Collections.sort(list, new Comparator<UserDecideData>() {
			public int compare(UserDecideData a, UserDecideData b) {
				return Integer.compare(price(a), price(b));
			}
		});
		return list;
	}

	/** Best rated driver first. */
	public static ArrayList<UserDecideData> paixuScore(ArrayList<UserDecideData> list) {
		Collections.sort(list, new Comparator<UserDecideData>() {
			public int compare(UserDecideData a, UserDecideData b) {
				return b.getScore() - a.getScore();
			}
		});
		return list;
	}

	/** Keeps the shown order and appends the drivers of added not shown yet (by driver id). */
	public static ArrayList<UserDecideData> paixuDefault(ArrayList<UserDecideData> added,
			ArrayList<UserDecideData> shown) {
		for (UserDecideData data : added) {
			boolean found = false;
			for (UserDecideData s : shown) {
				if (s.getDriver_id() == data.getDriver_id()) {
					found = true;
					break;
				}
			}
			if (!found) {
				shown.add(data);
			}
		}
		return shown;
	}

	private static int price(UserDecideData data) {
		return data.getCarInfoPrice() == null ? Integer.MAX_VALUE : data.getCarInfoPrice().getFeePerKilometer();
	}
}
