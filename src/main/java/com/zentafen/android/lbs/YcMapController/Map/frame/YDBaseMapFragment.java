/*
 * Base fragment for one map engine. It owns a MapProject split into common, marker and polyline
 * parts, and builds the matching actors lazily through the subclass's factory methods, binding
 * each to its part when first requested. onCreateView replays stored state into already created
 * actors before building the view. Lifecycle calls are passed to the common actor, and clearMap
 * empties both the drawn map and the stored markers and polylines.
 */
package com.zentafen.android.lbs.YcMapController.Map.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zentafen.android.lbs.YcMapController.Map.Project.CommonProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.MapProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.MarkerProject;
import com.zentafen.android.lbs.YcMapController.Map.Project.PolylineProject;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;
import com.zentafen.android.lbs.YcMapController.Map.action.YCMapAction;

public abstract class YDBaseMapFragment extends Fragment implements YCMapAction
{
    private MapProject mapProject;
	private CommonAction commonActor;
    private MarkerAction markerActor;
    private PolylineAction polylineActor;
    
    protected abstract CommonAction newCommonActor();
    
    protected abstract MarkerAction newMarkerActor();
    
    protected abstract PolylineAction newPolylineActor();
    
    protected abstract View initViews();
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
    	initData();
    	View view = initViews();
        // initViews may return a view still attached to an earlier parent, and Android rejects
        // adding a view that already has one, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        
        return view;
	}
    
    @Override
    public void setMapProject(MapProject mapProject)
    {
        this.mapProject = mapProject;
    }
    
    @Override
    public MapProject getMapProject()
    {
        // Never returns null; a project is created on first use if YCMapFragment has not set one.
        if(mapProject == null)
        {
            mapProject = new MapProject();
        }
        return mapProject;
    }
    
    @Override
    public CommonProject getCommonProject()
    {
        // Creates the common part when missing and always stores it back, so later calls and the
        // actor see the same object.
        CommonProject commonProject = getMapProject().getCommonProject();
        if(commonProject == null)
        {
            commonProject = new CommonProject();
        }
        getMapProject().setCommonProject(commonProject);
        return commonProject;
    }
    
    @Override
    public MarkerProject getMarkerProject()
    {
        // Same lazy create-and-store as getCommonProject.
        MarkerProject markerProject = getMapProject().getMarkerProject();
        if(markerProject == null)
        {
            markerProject = new MarkerProject();
        }
        getMapProject().setMarkerProject(markerProject);
        return markerProject;
    }
    
    @Override
    public PolylineProject getPolylineProject()
    {
        PolylineProject polylineProject = getMapProject().getPolylineProject();
        if(polylineProject == null)
        {
            polylineProject = new PolylineProject();
        }
        getMapProject().setPolylineProject(polylineProject);
        return polylineProject;
    }
	
	@Override
	public CommonAction getCommonActor() 
	{
	    // Created on first request only, then bound to the common project; a later setMapProject
	    // does not rebind an existing actor.
	    if(commonActor == null)
	    {
	    	commonActor = newCommonActor();
	    	commonActor.setCommonProject(getCommonProject());
	    }
		return commonActor;
	}

    @Override
    public MarkerAction getMarkerActor()
    {
        if(markerActor == null)
        {
        	markerActor = newMarkerActor();
        	markerActor.setMarkerProject(getMarkerProject());
        }
        return markerActor;
    }

    @Override
    public PolylineAction getPolylineActor()
    {
        if(polylineActor == null)
        {
        	polylineActor = newPolylineActor();
        	polylineActor.setPolylineProject(getPolylineProject());
        }
        return polylineActor;
    }
    
    @Override
    public void onPause()
    {
    	super.onPause();

        // Lifecycle calls reach the common actor only once it exists; the marker and polyline
        // actors receive none.
        if (commonActor != null)
        {
            commonActor.onPause();
        }
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();

        if (commonActor != null)
        {
            commonActor.onResume();
        }
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	// Map contents are cleared before the common actor is told to destroy itself.
    	clearMap();
        if(commonActor != null)
        {
            commonActor.onDestroy();
        }
    }

    @Override
    public void clearMap()
    {
    	if(commonActor != null)
    	{
    		commonActor.clearMap();
    	}

    	// getMarkerProject creates the project when absent, so this empties the stored markers
    	// even if no marker actor was ever made, and later init calls have nothing to replay.
    	if(getMarkerProject() != null)
    	{
    		getMarkerProject().getMarkerMap().clear();
    	}
    	
    	if(getPolylineProject() != null)
    	{
    		getPolylineProject().getPolylineMap().clear();
    	}
    }
    
    private void initData()
    {
    	// Only actors already created are initialised; an actor first requested after the view is
    	// built is not replayed here.
    	if(commonActor != null)
    	{
    		commonActor.init();
    	}
    	
    	if(markerActor != null)
    	{
    		markerActor.init();
    	}
    	
    	if(polylineActor != null)
    	{
    		polylineActor.init();
    	}
    }
}
