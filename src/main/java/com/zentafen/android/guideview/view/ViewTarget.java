/*
 * Describes one view in an Activity as the target of a guide overlay, giving its center, its
 * window bounds, a highlight rectangle around it and the rectangle where a tip image goes. The
 * tip's size comes from decoding the image resource at a reduced density, while its place comes
 * from the chosen LOCATION and the offsets. getCenter caches its first result and the other bounds
 * read it, so the target view must be laid out before any bounds are asked for; later moves of the
 * view are not picked up.
 */
package com.zentafen.android.guideview.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class ViewTarget implements GuideTarget {

	private final View targetView;
	private Point centerPoint = null;
	private int offsetX = 0;
	private int offsetY = 0;
	private float density = 1;
	private Drawable drawable;
	private LOCATION location;
	private SHAPE shape;
	private int targetWidth = 0;
	private int targetHeight = 0;
	private int radius;

	public SHAPE getShape() {
		return shape;
	}

	public enum SHAPE {
		OVAL, CIRCLE, RECT, NO
	}

	public enum LOCATION {
		LEFT, RIGHT, TOP, BOTTOM, RIGHT_BOTTOM, LEFT_BOTTOM, LEFT_TOP, CUSTOM_BOTTOM
	}

	public ViewTarget(int viewID, Activity activity, int drawableRes,
			LOCATION location, SHAPE shape) {
		density = activity.getResources().getDisplayMetrics().density;
		int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
		this.targetView = activity.findViewById(viewID);
		this.drawable = activity.getResources().getDrawable(drawableRes);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at two thirds of the screen dpi from 240 upward and at 160 below it; for
		// example, 480 dpi decodes at 320 and 213 dpi decodes at 160.
		options.inTargetDensity = densityDpi >= 240? densityDpi * 2/3 : 160;
		Bitmap bitmap = NBSBitmapFactoryInstrumentation
				.decodeResource(activity.getResources(), drawableRes, options);
		// Only the decoded width and height are kept; getTipBounds uses them as the tip
		// rectangle's size.
		targetWidth = bitmap.getWidth();
		targetHeight = bitmap.getHeight();
		this.location = location;
		this.shape = shape;
	}

	/**
	 * Radius in px of the lit circle of a CIRCLE target; 0 uses half the view's width.
	 */
	public void setRadius(int radius) {
		this.radius = radius;
	}

	public int getRadius() {
		return radius;
	}

	/**
	 * 图片向左右的偏移量
	 */
	public void setOffsetX(int offsetX) {
		// On density 1 screens the offset is halved, for example 40 becomes 20, in line with
		// getTipBounds halving the tip size on those screens.
		this.offsetX = density == 1 ? offsetX/2 : offsetX;
	}

	@Override
	public Point getCenter() {
		// The first call fixes the point; if the view has no size yet, the cached center is its
		// top-left corner.
		if (centerPoint == null) {
			// Get location in window
			int[] location = new int[2];
			targetView.getLocationInWindow(location);
			int x = 0;
			int y = 0;

			// Get center
			x = location[0] + targetView.getWidth() / 2;
			y = location[1] + targetView.getHeight() / 2;

			centerPoint = new Point(x, y);
		}
		return centerPoint;
	}

	@Override
	public Rect getViewBounds() {
		// Get location in window
		int[] location = new int[2];
		targetView.getLocationInWindow(location);

		int x1, y1, x2, y2;

		// 获得控件的左上角
		y1 = location[1];
		x1 = location[0];
		// Math.abs keeps x2 and y2 at or beyond the top-left corner, so the Rect is never
		// inverted.
		x2 = x1 + Math.abs(targetView.getWidth());
		y2 = y1 + Math.abs(targetView.getHeight());

		Rect bounds = new Rect(x1, y1, x2, y2);
		return bounds;
	}

	@Override
	public Rect getHighlightBounds() {

		int x1, y1, x2, y2;

		// 获得控件的中心点
		x1 = getCenter().x;
		y1 = getCenter().y;

		// 直接从中心点向上下左右延伸控件的宽度和高度
		y1 -= Math.abs(targetView.getHeight() / 2 + offsetY);
		// The highlight reaches half the view's size plus the offset out from the center on each
		// side; a width of 100, an offsetX of 10 and a center x of 200 give x1 = 140 and x2 = 260.
		x1 -= Math.abs(targetView.getWidth() / 2 + offsetX);
		x2 = getCenter().x + Math.abs(targetView.getWidth() / 2 + offsetX);
		y2 = getCenter().y + Math.abs(targetView.getHeight() / 2 + offsetY);

		Rect bounds = new Rect(x1, y1, x2, y2);
		return bounds;
	}

	/**
	 * Half the view's height multiplied by scale; the same product places the RIGHT_BOTTOM and
	 * LEFT_BOTTOM tips.
	 */
	public int getScaledHeight() {
		return targetView.getHeight() * scale / 2;
	}

	/**
	 * Package-visible multiplier on the view's half-size, starting at 1.
	 */
	int scale = 1;

	@Override
	public Rect getTipBounds() {
		int x1 = 0;
		int y1 = 0;
		int width = targetWidth;
		int height = targetHeight;

		// Halves the tip size on density 1 screens, so that it matches the halved offsets from
		// setOffsetX.
		if (density == 1) {
			width /= 2;
			height /= 2;
		}
		// 获取控件的view坐标
		int[] location = new int[2];
		targetView.getLocationInWindow(location);

		// Each branch sets the tip's top-left corner; for RIGHT, a view at x 100 with width 50 and
		// offsetX 10 puts the tip's left edge at 140.
		if (this.location == LOCATION.RIGHT) { // 在控件右边
			x1 = location[0] + targetView.getWidth() - offsetX;
			y1 = getCenter().y + offsetY;
		} else if (this.location == LOCATION.LEFT) { // 在控件左边
			x1 = location[0] - width + offsetX;
			y1 = getCenter().y;
		} else if (this.location == LOCATION.TOP) { // 在控件上方
			x1 = getCenter().x - width / 2;
			y1 = location[1] - height - offsetY;
		} else if (this.location == LOCATION.BOTTOM) { // 在控件下方
			x1 = getCenter().x - width / 2;
			y1 = location[1] + targetView.getHeight() + offsetY;
		} else if (this.location == LOCATION.RIGHT_BOTTOM) { // 在控件右下角
			x1 = getCenter().x + targetView.getWidth() * scale / 2 - offsetX;
			y1 = location[1] + targetView.getHeight() * scale / 2 - offsetY;
		} else if (this.location == LOCATION.LEFT_BOTTOM) { // 在控件左下角
			x1 = location[0] - width + offsetX;
			y1 = location[1] + targetView.getHeight() * scale / 2 + offsetY;
		} else if (this.location == LOCATION.LEFT_TOP) { // 在控件左上角
			x1 = location[0] - width + offsetX;
			y1 = location[1] - height + offsetY;
		} else if (this.location == LOCATION.CUSTOM_BOTTOM) {
			Log.i("ZQ", "===" + targetView.getWidth() + "==" + offsetX);
			x1 = getCenter().x + targetView.getWidth() / 2 - offsetX;
			y1 = location[1] + targetView.getHeight() + offsetY;
		}
		// The rectangle runs from the computed corner for the tip's width and height; if location
		// is null, no branch matches and the tip sits at 0,0.
		return new Rect(x1, y1, x1 + width, y1 + height);
	}

	public Drawable getDrawable2() {
		return drawable;
	}

}
