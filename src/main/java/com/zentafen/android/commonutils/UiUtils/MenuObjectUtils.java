/*
 * Builds clickable, centered TextViews for a popup menu from MenuObject settings, where a color,
 * size or background of 0 means unset. The title and item variants write defaults back into the
 * passed MenuObject before delegating, so the caller's object is changed. getTextView then fills
 * any value still at 0 and tags the view with the object's position.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.commonutils.CommonView.MenuObjectPopupBase;
import com.zentafen.android.R;

public class MenuObjectUtils {

	public static TextView getTitleTextView(Context context,
			MenuObjectPopupBase.MenuObject menuObject) {
		if (context == null)
			return null;
		if (menuObject.getTextColor() == 0)
			menuObject.setTextColor(context.getResources().getColor(
					R.color.cor_999999));
		if (menuObject.getTextSize() == 0)
			menuObject.setTextSize(context.getResources()
					.getDimensionPixelOffset(R.dimen.text_size_3));
		// The title view's tag becomes -1, while item views keep their own position as the tag.
		menuObject.setPosition(-1);
		return getTextView(context, menuObject);
	}

	public static TextView getItemTextView(Context context,
			MenuObjectPopupBase.MenuObject menuObject) {
		if (context == null)
			return null;
		if (menuObject.getTextColor() == 0)
			menuObject.setTextColor(context.getResources().getColor(
					R.color.cor_0000ff));
		return getTextView(context, menuObject);
	}

	public static TextView getBottomTextView(Context context,
			MenuObjectPopupBase.MenuObject menuObject) {
		// No context check and no write-back happen here; only getTextView's own fallbacks apply.
		return getTextView(context, menuObject);
	}

	public static TextView getTextView(Context context, MenuObjectPopupBase.MenuObject menuObject) {
		TextView mTextView = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = 0;
		lp.bottomMargin = 0;
		mTextView.setLayoutParams(lp);
		mTextView
				.setTextColor(menuObject.getTextColor() == 0 ? context
						.getResources().getColor(R.color.cor_000000)
						: menuObject.getTextColor());
		// The size is in pixels because it comes from getDimensionPixelOffset or from the object's
		// own value.
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				menuObject.getTextSize() == 0 ? context.getResources()
						.getDimensionPixelOffset(
								R.dimen.system_window_title_btn_size)
						: menuObject.getTextSize());
		mTextView.setGravity(Gravity.CENTER);
		int size = context.getResources().getDimensionPixelOffset(
				R.dimen.dimens_10);
		mTextView.setPadding(size, size, size, size);
		// A resource id of 0 falls back to the white color resource.
		mTextView.setBackgroundResource(menuObject.getResId() == 0 ? R.color.cor_ffffff: menuObject.getResId());
		mTextView.setText(menuObject.getTitle());
		mTextView.setTag(menuObject.getPosition());
		mTextView.setClickable(true);
		return mTextView;
	}
}
