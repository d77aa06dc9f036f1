/*
 * Shows a recommended pickup address as a map marker label whose text is drawn with an outline.
 * showRecommendAddress sets the label text and a dot icon, then builds a MapMarker at the address
 * coordinates that carries this view. onDraw paints each frame twice, first a thick stroke in
 * strokeColor and then a fill in fillColor over it. The Paint is obtained once in the constructor
 * and changed on every draw, so its style, width and color are reset before each pass.
 */
package com.zentafen.android.lbs.YcMapController.Map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zentafen.android.BaseData.settings.SettingsHolder;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.commonutils.Utils.UiUtils.DensityUtils;
import com.zentafen.android.lbs.AppResources;
import com.zentafen.android.lbs.Entity.MapMarker;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

import java.lang.reflect.Field;

public class StartAddressText extends TextView {
	private Context context;
	private MapMarker marker;
	TextPaint paint;
	int fillColor;
	int strokeColor;

	public StartAddressText(Context context, int fillColor, int strokeColor) {
		super(context);
		this.context = context;
		paint = getPaint();
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
		applyTextStyle();
	}

	public void applyTextStyle() {
		setPadding(2, 2, 2, 2);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setMaxLines(2);
		setMaxEms(8);
		setEllipsize(TextUtils.TruncateAt.valueOf("END"));// 指定省略的位置，START，MIDDLE，END为不能跑马灯显示的属性。
		setGravity(Gravity.CENTER_VERTICAL);
	}

	/**
	 * The prefix is added only while the recommend count from settings is 3 or less. The dot goes
	 * on the left when hasRight is false and on the right otherwise, and the anchor's x follows
	 * it: 0.035 puts the map point near the left edge and 0.965 near the right, so the dot sits on
	 * the coordinate. Each call replaces the stored marker.
	 */
	public void showRecommendAddress(YDLocationExtraInfoiEntity.ResultBean.DataBean.RecommendStartAddr addr, YCLatLngPoi poi) {
		int aRecommendTag = SettingsHolder.getInstance().getRecommendCount();
		if (aRecommendTag <= 3) {
			this.setText("[推荐]" + addr.getName());
		} else {
			this.setText(addr.getName());
		}
		if (!addr.isHasRight()) {
			this.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIds.recommand_point, 0, 0, 0);
		} else {
			this.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.DrawableIds.recommand_point, 0);
		}
		this.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 4.0f));
		this.marker = new MapMarker(addr.getSpotId(), new YCLatLng(addr.getLat(), addr.getLng(),
				YCCoordType.getYCCoordType(addr.getCoord_type())), this);
		marker.setExtraInfo(addr.getId() + "@" + addr.getName());
		if (!addr.isHasRight()) {
			marker.setAnchor(0.035f, 0.57f);
		} else {
			marker.setAnchor(0.965f, 0.57f);
		}
	}

	/**
	 * The stroke pass runs first so the fill pass can cover the inner half of the 5 px outline,
	 * leaving a border around each glyph.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 设置描边颜色
		setTextColorUseReflection(strokeColor);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setFakeBoldText(true);
		paint.setShadowLayer(0, 0, 0, 0);
		// 描边
		super.onDraw(canvas);

		// 设置填充颜色
		setTextColorUseReflection(fillColor);
		paint.setStrokeWidth(0);
		paint.setFakeBoldText(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setShadowLayer(0, 0, 0, 0);

		// 也是调用父类方法完成
		super.onDraw(canvas);

	}

	/**
	 * 通过反射设置 TextView 的当前文字颜色
	 */
	private void setTextColorUseReflection(int mCurTextColorColor) {
		// Writes TextView's current color field directly instead of calling setTextColor, which
		// would schedule another redraw from inside onDraw. Reflection failures are only printed,
		// so drawing continues.
		Field textColor = null;

		Class<?> textViewClass = TextView.class;
		try {
			textColor = textViewClass.getDeclaredField("mCurTextColor");
			textColor.setAccessible(true);
			textColor.set(this, mCurTextColorColor);
			textColor.setAccessible(false);

		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		paint.setColor(mCurTextColorColor);
	}

	public MapMarker getMarker() {
		return marker;
	}

	public void setMarker(final MapMarker mMarker) {
		this.marker = mMarker;
	}
}
