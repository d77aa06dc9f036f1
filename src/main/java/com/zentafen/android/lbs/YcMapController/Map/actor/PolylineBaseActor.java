/*
 * Base for an engine's polyline actor, bound to a PolylineProject whose map holds polylines keyed
 * by string. init walks that map and passes each non-null polyline to the subclass's addPolyline,
 * so lines kept in the project are drawn again on a new map.
 */
package com.zentafen.android.lbs.YcMapController.Map.actor;

import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.YcMapController.Map.Project.PolylineProject;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;

import java.util.Map;

public abstract class PolylineBaseActor implements PolylineAction
{
	protected PolylineProject polylineProject;
	
	public PolylineBaseActor()
	{
		
	}
	
	@Override
	public void init() 
	{
		// Nothing to replay when no project is bound or its map is empty.
		if(polylineProject == null || polylineProject.getPolylineMap().size() <= 0)
		{
			return;
		}
		
		if(getPolylineProject().getPolylineMap() != null)
		{
			for(Map.Entry<String, YCPolyline> tempMap : getPolylineProject().getPolylineMap().entrySet())
			{
				if(tempMap.getValue() == null)
				{
					continue;
				}
				
				YCPolyline polyline = tempMap.getValue();
				if(polyline == null)
				{
					continue;
				}
				
				addPolyline(polyline);
			}
		}
	}
	
	@Override
	public PolylineProject getPolylineProject()
	{
		return polylineProject;
	}
	
	@Override
	public void setPolylineProject(PolylineProject polylineProject)
	{
		this.polylineProject = polylineProject;
	}
	
	public Map<String, YCPolyline> getPolylineMap()
	{
		return getPolylineProject().getPolylineMap();
	}
	
}
