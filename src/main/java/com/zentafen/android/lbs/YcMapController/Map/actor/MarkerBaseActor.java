/*
 * Base for an engine's marker actor, bound to a MarkerProject whose tag-keyed map holds the
 * markers. init replays every stored non-null marker through the subclass's addMarker, so a
 * freshly created map can show markers kept in the project. isMarkerAdded answers by a tag lookup
 * in that same map.
 */
package com.zentafen.android.lbs.YcMapController.Map.actor;

import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.YcMapController.Map.Project.MarkerProject;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;

import java.util.Map;

public abstract class MarkerBaseActor implements MarkerAction
{
	protected MarkerProject markerProject;
	
	public MarkerBaseActor()
	{
		
	}
	
	@Override
	public void init() 
	{
		// Returns early when no project is bound or its map is empty, leaving nothing to replay.
		if(markerProject == null || markerProject.getMarkerMap().size() <= 0)
		{
			return;
		}
		
		if(getMarkerProject().getMarkerMap() != null)
		{
			for(Map.Entry<String, YCMarker> tempMap : getMarkerProject().getMarkerMap().entrySet())
			{
				if(tempMap.getValue() == null)
				{
					continue;
				}
				
				YCMarker marker = tempMap.getValue();
				if(marker == null)
				{
					continue;
				}
				
				addMarker(marker);
			}
		}
	}
	
	@Override
	public MarkerProject getMarkerProject()
	{
		return markerProject;
	}
	
	@Override
	public void setMarkerProject(MarkerProject markerProject)
	{
		this.markerProject = markerProject;
	}
	
	public Map<String, YCMarker> getMarkerMap()
	{
		return getMarkerProject().getMarkerMap();
	}
	
	@Override
	public boolean isMarkerAdded(String tag)
	{
		if(getMarkerMap() != null && getMarkerMap().containsKey(tag))
		{
			return true;
		}
		return false;
	}
}
