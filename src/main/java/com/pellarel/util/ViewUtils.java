/*
 * Looks up a view by id in an activity, through Activity.findViewById.
 */
package com.pellarel.util;

import android.app.Activity;
import android.view.View;

public class ViewUtils {
	public static View findView(Activity activity, int id) {
		return activity.findViewById(id);
	}
}
