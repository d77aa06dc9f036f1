/*
 * Hosts one map engine at a time as a child fragment and forwards map calls to it. Engines are
 * YCMapAction instances cached per coordinate type in mapActorRoom. Switching types hands the
 * current MapProject to the new engine so its stored state travels along, and initialize swaps the
 * child into R.id.map_frame. Most public methods resolve the engine through getMapActor, which
 * builds one from the last saved show info when none exists yet. The fragment also runs a
 * MagneticFieldManager between onResume and onPause and passes its headings to the
 * OnSensorChangedMap hook for subclasses.
 */
package com.zentafen.android.lbs.YcMapController.Map.frame;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;
import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.R;
import com.zentafen.android.lbs.YcMapController.Baidu.frame.BaiduMapFragmentYD;
import com.zentafen.android.lbs.YcMapController.Google.frame.GoogleMapFragmentYD;
import com.zentafen.android.lbs.YcMapController.Map.Project.MapProject;
import com.zentafen.android.lbs.YcMapController.Map.action.YCMapAction;
import com.zentafen.android.lbs.YcMapController.Map.listener.MapZoomChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromLatlngToPointListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnFromPointToLatlngListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapCameraChangeListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapClickListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMapLoadedListener;
import com.zentafen.android.lbs.YcMapController.Map.listener.OnMarkerClickListener;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class YCMapFragment extends Fragment {

    private View rootView;

    protected Activity activity;

    protected float currentLocationDegree;

    private YCMapAction mapActor;
    /**
     * One engine per coordinate type, so returning to a type reuses its fragment instead of
     * creating a new one.
     */
    private Map<YCCoordType, YCMapAction> mapActorRoom = new HashMap<>();

    protected YCMarker myLocationMarker = null;
    protected MagneticFieldManager magneticFieldManager;
    /**
     * Forwards each heading to OnSensorChangedMap, so subclasses override that hook rather than
     * replacing the listener.
     */
    private MagneticFieldManager.OnSensorChangedListener onSensorChangedListener = new MagneticFieldManager.OnSensorChangedListener() {
        @Override
        public void onSensorChanged(float degree) {
            OnSensorChangedMap(degree);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Inflated here with no parent rather than in onCreateView, which returns this same view;
        // the layout root must be a FrameLayout for getRootView's cast.
        rootView = View.inflate(activity, R.layout.yc_map_view, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run once the view exists, so the sensor manager is in place before onResume
        // registers it.
        initMyLocationHead();
        initMagneticFieldManager();
    }

    protected void initMyLocationHead() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (magneticFieldManager != null) {
            // Sensor updates are tied to the resumed period; BaseHelper ignores a repeated
            // register.
            magneticFieldManager.registerObserver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (magneticFieldManager != null) {
            magneticFieldManager.unregisterObserver();
        }
    }

    private void initMagneticFieldManager() {
        magneticFieldManager = new MagneticFieldManager(activity);
        magneticFieldManager.setOnSensorChangedListener(onSensorChangedListener);
    }

    /**
     * Empty hook called with each sensor heading in degrees; subclasses override it.
     */
    protected void OnSensorChangedMap(float degree){}

    protected FrameLayout getRootView() {
        return  (FrameLayout) rootView;
    }


    private YCMapAction getMapActor()
    {
        // Lazy start only when no engine was ever created: the type comes from
        // MapUtils.readLastShowInfo, and initialize both creates the engine and attaches it as a
        // child fragment.
        if(mapActor == null && mapActorRoom.size() == 0)
        {
            initialize(getChildFragmentManager(), MapUtils.readLastShowInfo().getCoordinateType());
        }
        return mapActor;
        
    }

    //设置地图
    public void setMapFragment(YCCoordType type)
    {
        if(type == null)
        {
            return;
        }

        // Ignores a null type above. The chosen engine receives the current engine's MapProject,
        // or a fresh one when there is none, so markers, polylines and common settings held in the
        // project carry across a switch.
        MapProject newMapProject = null;
        if(mapActor == null)
        {
            newMapProject = new MapProject();
        }
        else
        {
            newMapProject = mapActor.getMapProject();
        }

        // Reuses the cached engine for this type; otherwise BAIDU or GOOGLE gets a new fragment
        // from newInstance, stored in mapActorRoom for later switches.
        if(mapActorRoom.containsKey(type) && mapActorRoom.get(type) != null)
        {
            mapActor = mapActorRoom.get(type);
        }
        else
        {
            if(type == YCCoordType.BAIDU)
            {
                mapActor = BaiduMapFragmentYD.newInstance();
            }
            else if(type == YCCoordType.GOOGLE)
            {
                mapActor = GoogleMapFragmentYD.newInstance();
            }
            mapActorRoom.put(type, mapActor);
        }
        // Binds the carried project; the engine's project getters read from it.
        mapActor.setMapProject(newMapProject);
    }

    public YCCoordType getCoordinateType()
    {
        if(mapActor != null)
        {
            return mapActor.getCoordinateType();
        }
        return null;
    }
    
    /**初始化地图*/
    public void initialize()
    {
        // Uses the current engine's type when there is one, else the type from
        // MapUtils.readLastLocationInfo. When an engine already exists its type matches, so the
        // two-argument initialize returns at once.
        initialize(getChildFragmentManager(), getCoordinateType() != null ? getCoordinateType() : MapUtils.readLastLocationInfo().getCoordinateType());
    }
    
    /**初始化地图*/
    public void initialize(FragmentManager manager, YCCoordType coordinateType)
    {
        if (manager == null || coordinateType == null)
        {
            throw new IllegalArgumentException("Either mapInterface or fragmentManager is null");
        }
        
        //退出重复创建
        if(coordinateType == getCoordinateType())
		{
            return;
        }

        setMapFragment(coordinateType);
        // The cast requires every engine to be a Fragment. commitAllowingStateLoss lets the swap
        // run even after state was saved, and executePendingTransactions runs it at once so the
        // child is attached before this returns.
        manager.beginTransaction().replace(R.id.map_frame, (Fragment) mapActor).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }
    
    public boolean isInitialized()
    {
        // Every forwarding method goes through getMapActor, so whichever is called first can
        // trigger the lazy initialize.
        return getMapActor().getCommonActor().isInitialized();
    }
    
    public void setTrafficEnabled(boolean enabled)
    {
        getMapActor().getCommonActor().setTrafficEnabled(enabled);
    }
    
    public boolean isTrafficEnable() {
        return getMapActor().getCommonActor().isTrafficEnabled();
    }
    
    public void setCenter(YCLatLng center)
    {
        getMapActor().getCommonActor().setCenter(center);
    }
    
    public void animateCenter(YCLatLng center)
    {
        if (this.isInitialized())
        {
            getMapActor().getCommonActor().animateCenter(center);
        }
        else
        {
            // Map not ready yet: the stream emits once now, then up to four more times at 500 ms
            // on the main thread via IntervalObserver. Each emission animates only if the map has
            // become ready. After the fifth attempt the stream fails with a timeout that is only
            // printed.
            Observable.just(1)
                    .repeatWhen(new IntervalObserver())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() 
                    {
                        @Override
                        public void call(Object o)
                        {
                            if (isInitialized())
                            {
                                getMapActor().getCommonActor().animateCenter(center);
                            }
                        }
                    }, new Action1<Throwable>() 
                    {
                        @Override
                        public void call(Throwable e) 
                        {
                            e.printStackTrace();
                        }
                    });
			   
        }
    }
    
    public void animateCenter(YCLatLng center, float zoom, int duration)
    {
        // Same wait-and-retry as the one-argument form, carrying zoom and duration into each
        // attempt.
        if(getMapActor().getCommonActor().isInitialized())
        {
            getMapActor().getCommonActor().animateCenter(center, zoom, duration);
        }
        else
        {
            Observable.just(1)
                    .repeatWhen(new IntervalObserver())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() 
                    {
                        @Override
                        public void call(Object o) 
                        {
                            if (isInitialized())
                            {
                                getMapActor().getCommonActor().animateCenter(center, zoom, duration);
                            } 
                        }
                    }, new Action1<Throwable>() 
                    {
                        @Override
                        public void call(Throwable e)
                        {
                            e.printStackTrace();
                        }
                    });
        }
    }
    
    public YCLatLng getCenter()
    {
        return getMapActor().getCommonActor().getCenter();
    }
    
    public void setZoom(float zoom)
    {
        getMapActor().getCommonActor().setZoom(zoom);
    }
    
    public float getZoom()
    {
        return getMapActor().getCommonActor().getZoom();
    }
    
    public void setMapStatus(ArrayList<YCLatLng> ycLatLngs)
    {
        getMapActor().getCommonActor().setMapStatus(ycLatLngs);
    }
    
    public void animateMapStatus(List<YCLatLng> ycLatLng, int withPadding, int heightPadding, int bottomPadding)
    {
        // Copies into a new ArrayList; null passes through as null.
        getMapActor().getCommonActor().animateMapStatus(ycLatLng == null ? null : new ArrayList<YCLatLng>(ycLatLng), withPadding, heightPadding, bottomPadding);
    }
    
    public void targetScreen(int mapWidth, int mapHeight)
    {
        getMapActor().getCommonActor().targetScreen(mapWidth, mapHeight);
    }
    
    public void fromLatLngToPoint(YCLatLng ycLatLng)
    {
        getMapActor().getCommonActor().fromLatLngToPoint(ycLatLng);
    }
    
    public void fromPointToLatLng(int x, int y)
    {
        getMapActor().getCommonActor().fromPointToLatLng(x, y);
    }
    
    public void clearMap()
    {
        // For a YDBaseMapFragment engine this clears the drawn map and also empties the marker and
        // polyline maps of the shared project.
        getMapActor().clearMap();
    }
    
    public void changeMarkerPoi(String tag, YCLatLng poi)
    {
        getMapActor().getMarkerActor().changeMarkerPoi(tag, poi);
    }
    
    public void changeMarkerPoi(String tag, View view)
    {
        getMapActor().getMarkerActor().changeMarkerView(tag, view);
    }
    
    public void removeMarker(String tag) 
    {
        getMapActor().getMarkerActor().removeMarker(tag);
    }
    
    public void addMarker(YCMarker marker)
    {
        getMapActor().getMarkerActor().addMarker(marker);
    }
    
    public void hideInfoWindow()
    {
        getMapActor().getMarkerActor().hideInfoWindow();
    }

    public void showInfoWindow(YCMarker marker)
    {
        getMapActor().getMarkerActor().showInfoWindow(marker);
    }
    
    public void addPolyline(YCPolyline polyline)
    {
       getMapActor().getPolylineActor().addPolyline(polyline);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener)
    {
        getMapActor().getCommonActor().setOnMapLoadedListener(listener);
    }
    
    public void setOnMapClickListener(OnMapClickListener listener)
    {
    	getMapActor().getCommonActor().setOnMapClickListener(listener);
    }
    
    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener)
    {
        getMapActor().getCommonActor().setOnMapCameraChangeListener(listener);
    }
    
    public void setOnMarkerClickListener(OnMarkerClickListener listener)
    {
        getMapActor().getMarkerActor().setOnMarkerClickListener(listener);
    }

    public void setOnFromLatlngToPointListener(OnFromLatlngToPointListener listener)
    {
    	getMapActor().getCommonActor().setOnFromLatlngToPointListener(listener);
    }

    public void setOnFromPointToLatlngListener(OnFromPointToLatlngListener listener)
    {
        getMapActor().getCommonActor().setOnFromPointToLatlngListener(listener);
    }

	protected View getMapView()
	{
		return getMapActor().getMapView();
	}

	protected void setOnMapZoomChangeListener(MapZoomChangeListener listener)
    {
        // Goes to the project rather than the common actor, so the listener stays with the project
        // and travels with it when the engine changes.
        getMapActor().getCommonProject().setOnZoomChangeListener(listener);
    }

    protected boolean isMarkerAdded(String tag)
    {
        return getMapActor().getMarkerActor().isMarkerAdded(tag);
    }
    
    /**
     * Repeat policy for the waiting streams in animateCenter. Each time the source completes, it
     * ends with an error once _repeatCount reaches _repeatLimit, ends the stream when the map is
     * ready, or waits 500 ms and resubscribes. Starting the count at 1 with a limit of 5 allows
     * four waits, about two seconds in total. Each animateCenter call creates its own instance, so
     * counts are not shared between calls.
     */
    public class IntervalObserver implements Func1<Observable<? extends Void>, Observable<?>> 
    {
        private final int _repeatLimit = 5; 
		private int _repeatCount;
		  
		IntervalObserver()
		{
		    _repeatCount = 1;
		}
		  
		@Override
		public Observable<?> call(Observable<? extends Void> inputObservable)
		{
		    return inputObservable.flatMap(new Func1<Void, Observable<?>>()
		    {
		        @Override
		        public Observable<?> call(Void nothing)
		        {
		            if(_repeatCount >= _repeatLimit) 
		            {
		                return Observable.error(new Throwable("wait init time out"));
		            }
		            
		            if(isInitialized()) 
		            {
		                return Observable.empty();
		            }
		            ++_repeatCount;
		            return Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
		        }     
		    });
		}
	}
}
