/*
 * Keeps a list of OverlayItems shown as markers whose bottom centre sits on their point. It can
 * also show an info popup for one of them through static views held by EasyGoMainActivity.
 * addOverlay, removeOverlay and removeAllOverlay change the list and call populate() so the base
 * class's cached items stay in step with size and createItem. draw skips an empty list and
 * otherwise draws the markers without shadows. The context given to the larger constructors is
 * used here only by showPopView, to inflate the popup layout.
 */
package com.zentafen.android.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.core.OverlayItem;
import com.mapabc.mapapi.map.ItemizedOverlay;
import com.mapabc.mapapi.map.MapView;
import com.zentafen.android.R;
import com.zentafen.android.model.AllCarEntity;
import com.zentafen.android.ui.EasyGoMainActivity;

import java.util.ArrayList;

/**
 * 地图类
 * 
 */
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {
	private ArrayList<OverlayItem> itemsOverlay = new ArrayList<OverlayItem>();
	private Context context;
	private static final String TAG=MyItemizedOverlay.class.getSimpleName();
	
	public MyItemizedOverlay(Drawable defaultMarker) {
		// boundCenterBottom puts each marker's bottom centre on its point, like a pin.
		super(boundCenterBottom(defaultMarker));
	}
	
	@SuppressWarnings("deprecated")
    public MyItemizedOverlay(Drawable DefaultMaker,Context context) {
		this(DefaultMaker);
		this.context=context;
	}
	
	private ArrayList<AllCarEntity> arrayList;
	
	@SuppressWarnings("deprecated")
    public MyItemizedOverlay(Drawable DefaultMaker,Context context,ArrayList<AllCarEntity> arrayList) {
		this(DefaultMaker);
		this.context=context;
		this.arrayList=arrayList;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return itemsOverlay.get(i);
	}

	@Override
	public int size() {
		return itemsOverlay.size();
	}

	/**
	 * 绘制方法
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// 没有覆盖物时不绘制
		if (itemsOverlay == null || itemsOverlay.size() == 0) {
			return;
		}
		// Passes false whatever the shadow flag is, so marker shadows are never drawn.
		super.draw(canvas, mapView, false);
	}

	@Override
	protected boolean onTap(int index) {
		// Consumes every tap without acting on it. The popup appears only when a caller invokes
		// showPopView.
		return true;
	}

	public void addOverlay(OverlayItem overlay, boolean clear) {
		if (clear) {
			if (itemsOverlay != null && itemsOverlay.size() > 0) {
				itemsOverlay.clear();
			}
		}
		itemsOverlay.add(overlay);
		populate();
	}

	public void removeOverlay(int i) {
		// The index must be within the list, or remove throws.
		itemsOverlay.remove(i);
		populate();
	}

	public void removeAllOverlay() {
		itemsOverlay.clear();
		populate();

	}

	/**
	 * 显示地图中的弹出信息｛根据点击图标如果泡泡为空就添加到地图中，如果有了就更新信息｝
	 * 
	 * @param index
	 * @param title
	 * @param info
	 */
	public void showPopView(int index, String title, String info) {
		// The index must be a valid item, because its point is read first.
		GeoPoint point = this.itemsOverlay.get(index).getPoint();
		EasyGoMainActivity.popView_text_title.setText(title);
		EasyGoMainActivity.popView_text_info.setText(info);
		// On the first call the popup is only created, attached with no geo point and hidden. A
		// later call is needed to anchor it at the item's point and show it.
		if (EasyGoMainActivity.popView == null) {
			EasyGoMainActivity.popView = LayoutInflater.from(context).inflate(
					R.layout.overlay_popup, null);
			// An alpha of 180 out of 255 makes the popup background partly see-through.
			EasyGoMainActivity.popView.getBackground().setAlpha(180);
			EasyGoMainActivity.popView_text_title = (TextView) EasyGoMainActivity.popView
					.findViewById(R.id.popView_title);
			EasyGoMainActivity.popView_text_info = (TextView) EasyGoMainActivity.popView
					.findViewById(R.id.popView_info);
			// 81: 底部居中对齐
			EasyGoMainActivity.mMapView.addView(EasyGoMainActivity.popView,
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
							MapView.LayoutParams.WRAP_CONTENT, null,
							81));
			EasyGoMainActivity.popView.setVisibility(View.GONE);
		} else {
			// Later calls reuse the same view and move it to the tapped item's point.
			EasyGoMainActivity.mMapView.updateViewLayout(
					EasyGoMainActivity.popView,
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
							MapView.LayoutParams.WRAP_CONTENT, point,
							81));
			EasyGoMainActivity.popView.setVisibility(View.VISIBLE);
		}
	}

}
