/*
 * Base for an engine's common map actor. It keeps a CommonProject and a loaded flag. Its helpers
 * write listeners, center and zoom into that shared project rather than into the map itself.
 * isInitialized only reports loaded, which starts false and must be set by a subclass once its map
 * is ready. Every helper dereferences getCommonProject(), so setCommonProject must be called
 * first; YDBaseMapFragment.getCommonActor does this right after creating the actor.
 */
package com.zentafen.android.lbs.YcMapController.Map.actor;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapController.Map.Project.CommonProject;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromLatlngToPointListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromPointToLatlngListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;

public abstract class CommonBaseActor implements CommonAction
{
	private CommonProject commonProject;
	/**
	 * Read by isInitialized and, through it, by YCMapFragment's retry loop; only this class and
	 * subclasses can change it.
	 */
	protected boolean loaded;
	
	public CommonBaseActor()
	{
		loaded = false;
	}
	
	public CommonProject getCommonProject()
	{
		return commonProject;
	}
	

	public void setCommonProject(CommonProject commonProject)
	{
		this.commonProject = commonProject;
	}
	
	@Override
	public boolean isInitialized() 
	{
		return loaded;
	}
	
	protected void setOnMapLoadedListenerParameter(OnMapLoadedListener listener)
	{
		getCommonProject().setOnMapLoadedListener(listener);
	}
	
	protected void setOnMapCameraChangeListenerParameter(OnMapCameraChangeListener listener)
	{
		getCommonProject().setOnMapCameraChangeListener(listener);
	}
	
	protected void setOnMapClickListenerParameter(OnMapClickListener listener)
	{
		getCommonProject().setOnMapClickListener(listener);
	}
	
	/**
	 * Stores the value in the project only; nothing in this method moves the camera.
	 */
	protected void setCenterParameter(YCLatLng center)
	{
		getCommonProject().setCenter(center);
	}
	
	public void setZoomParameter(float zoom)
	{
		getCommonProject().setZoom(zoom);
	}
	
	@Override
	public void setOnFromLatlngToPointListener(OnFromLatlngToPointListener listener)
	{
		getCommonProject().setOnFromLatlngToPointListener(listener);
	}
	
	@Override
	public void setOnFromPointToLatlngListener(OnFromPointToLatlngListener listener)
	{
		getCommonProject().setOnFromPointToLatlngListener(listener);
	}
}
