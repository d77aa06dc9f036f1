/*
 * Holds the data for one map marker: its point, a type code or explicit drawable id, an optional
 * info string or custom window view, and display options such as anchor, rotation, z index and
 * offset. When no id was given, getDrawableResource turns the type code into a drawable through a
 * static table. The map's own marker object is kept as an untyped reference set by setMarker.
 */
package com.zentafen.android.lbs.Entity;

import android.view.View;

import com.zentafen.android.lbs.R;

import java.util.HashMap;
import java.util.Map;

public class YCMarker  {
	
	/**
	 * Stays 0 for the no-argument and resource-id constructors, and 0 has no entry in the drawable
	 * table.
	 */
	private int type; //标记类型，见TYPE_*
	public static final int TYPE_START						= 1;
	public static final int TYPE_END						= 2;
	public static final int TYPE_CAR						= 3;
	public static final int TYPE_LOC						= 4;
	public static final int TYPE_VIEW						= 5;
	public static final int TYPE_RECOM_ADDRE				= 6;
	public static final int TYPE_DISTANCE_TIME				= 7;
	
	public YCLatLng latlng;
	/**
	 * Only stored and returned here, as whatever object the caller passes in.
	 */
	private Object marker;
	private String infoString;
	private boolean isShowWindow;
	public String id;
	public boolean draggable = false;
	public int resourceId; 
	public View windowView;
	
	public float rotate;
	public  boolean toTop;
	public int zIndex;
	public float anchorX = (float)0.5;
	public float anchorY = (float)1.0;
	public int yOffset = 0;

	public YCMarker(){
		
	}
	
	
	public YCMarker(String id, YCLatLng latlng, int resourceId){
		this.id = id;
		this.latlng = latlng;
		this.resourceId = resourceId;
	}
	
	public YCMarker(String id, YCLatLng latlng, int type, String infoString, boolean isShowWindow){
		
		this.id = id;
		
		this.latlng = latlng;
		
		this.type = type;
		this.infoString = infoString;
		this.isShowWindow = isShowWindow;
	}
	
	/**
	 * Sets TYPE_VIEW, which has no drawable entry, so getDrawableResource gives the car icon
	 * unless resourceId is set.
	 */
	public YCMarker(String id, YCLatLng latlng, View  mLayoutWindow){
        this.id = id;
		
		this.latlng = latlng;
		this.windowView = mLayoutWindow;	
		this.type = TYPE_VIEW;
    }

	/**
	 * Maps five of the seven type codes to drawables; TYPE_VIEW and TYPE_DISTANCE_TIME have no
	 * entry.
	 */
	private static Map<Integer, Integer> markerTypeMap = null;
	static {
		
		if ( markerTypeMap == null ){
			
			markerTypeMap = new HashMap<Integer, Integer>();
			markerTypeMap.put(TYPE_LOC, R.drawable.icon_my_location );
			markerTypeMap.put(TYPE_START, R.drawable.icon_map_start );
			markerTypeMap.put(TYPE_END, R.drawable.icon_map_end);
			markerTypeMap.put(TYPE_CAR, R.drawable.icon_map_car);
			markerTypeMap.put(TYPE_RECOM_ADDRE, R.drawable.recommand_point);
		}
	}
	
	/**
	 * A non-zero resourceId wins. Otherwise the type's drawable, or the car drawable for a type
	 * without one, is looked up and stored in resourceId, so a later setType no longer changes the
	 * result. For example, type 7 gives icon_map_car.
	 */
	public int getDrawableResource(){
		
		if ( resourceId == 0 ){
			
			if ( markerTypeMap != null ){
				
				//未知类型使用车辆图标
				int drawableType = markerTypeMap.containsKey(type) ? type : YCMarker.TYPE_CAR;
				
				resourceId = markerTypeMap.get(drawableType);
			    
			}
		}
		
		return resourceId;
	}

	public String getInfoString() {
		return infoString;
	}

	public void setInfoString(String infoString) {
		this.infoString = infoString;
	}

	public boolean isShowWindow() {
		return isShowWindow;
	}

	public void setShowWindow(boolean isShowWindow) {
		this.isShowWindow = isShowWindow;
	}

	public Object getMarker() {
		return marker;
	}

	public void setMarker(Object marker) {
		this.marker = marker;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	public YCLatLng getLatlng() {
		return latlng;
	}
	public void setLatlng(YCLatLng latlng) {
		this.latlng = latlng;
	}

	public boolean isDraggable() {
		return draggable;
	}
	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public View getWindowView() {
		return windowView;
	}
	public void setWindowView(View windowView) {
		this.windowView = windowView;
	}
	
	public void setAnchor(float anchorX, float anchorY){
		this.anchorX = anchorX;
		this.anchorY = anchorY;
	}
	
	public float getAnchorX() {
		return anchorX;
	}
	
	public float getAnchorY() {
		return anchorY;
	}

	public float getRotate() {
		return rotate;
	}


	public void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public boolean isToTop() {
		return toTop;
	}


	public void setToTop(boolean toTop) {
		this.toTop = toTop;
	}


	public int getzIndex() {
		return zIndex;
	}


	public void setzIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public int getyOffset() {
		return yOffset;
	}


	public void setyOffset(int yOffset) {
		this.yOffset = yOffset;
	}

}
