package com.zentafen.android.map;

import android.graphics.Paint;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.core.OverlayItem;

/**
 * 安卓支持 LBS 的移动设备往往能够获取自己的地理位置,对于没有固定GPS坐标的用户手机/PAD而言,LBS定位位置是自动化的.
 * 高德地图 Android SDK 提供相关功能方便用户使用.
 * 此类继承<code>OverlayItem (覆盖物单元)</code>,用于标记LBS定位位置并且支持显示精度.
 *
 */
public class AccuracyRadiusOverlayItem extends OverlayItem
{
	/**
	 * Alpha of the default fill pen: 0x24 is 36 out of 255, so the circle stays translucent over
	 * the map.
	 */
	private static final int ACCURACY_RADIUS_TRANSPARENT = 0x24;
	
	/**定位精度*/
	private int mAccuracyRadius = 0;
	
	/**
	 * Null means the overlay draws this item with getDefaultRadiusPen() instead.
	 */
	private Paint mRadiusPen = null;
	
	
	/**
	 * 生成一个新的AccuracyRadiusOverlayItem对象,精度半径未设置 
	 * @param point 定位结果经纬度
	 * @param title	定位标题
	 * @param snippet 定位结果描述
	 */
	public AccuracyRadiusOverlayItem(GeoPoint point, String title, String snippet) 
	{
		super(point, title, snippet);
	}
	
	/**
	 * 生成一个新的AccuracyRadiusOverlayItem对象, 并设置精度半径.
	 * @param point 定位结果经纬度
	 * @param title	定位标题
	 * @param snippet 定位结果描述
	 * @param accuracyRadius 精度半径
	 */
	public AccuracyRadiusOverlayItem(GeoPoint point, String title, String snippet, int accuracyRadius) 
	{
		super(point, title, snippet);
		
		// Radius in meters. The overlay draws a circle only when this is above zero, so the
		// default of 0 shows just the marker.
		mAccuracyRadius = accuracyRadius;
	}
	
	/**
	 * 设置定位精度半径(米).
	 * @param accuracyRadius 精度半径
	 */
	public void setAccuracyRadius(int accuracyRadius)
	{
		mAccuracyRadius = accuracyRadius;
	}
	
	/**
	 * 返回定位精度半径(米).
	 * @return 精度半径
	 */
	public int getAccuracyRadius()
	{
		return mAccuracyRadius;
	}

	/**
	 * 设置画笔对象
	 * @param paint 画笔对象
	 */
	public void setRadiusPen(Paint paint)
	{
		mRadiusPen = paint;
	}
	
	/**
	 * 获取画笔对象
	 * @return Paint 画笔对象
	 */
	public Paint getRadiusPen()
	{
		return mRadiusPen;
	}
	
	/**
	 * 获取默认画笔对象
	 * @return 半透明填充的画笔对象
	 */
	public static Paint getDefaultRadiusPen()
	{
		// Builds a new Paint on every call, so changing one returned pen does not affect other
		// items.
		Paint agPen = new Paint();
		agPen.setStyle(Paint.Style.FILL);
		agPen.setARGB(ACCURACY_RADIUS_TRANSPARENT, 0x2B, 0xD9, 0xFF);
		agPen.setAntiAlias(true);
		
		return agPen;
	}
}
