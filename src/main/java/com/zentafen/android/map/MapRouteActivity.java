/*
 * Shows the driving track of one order on a map. onCreate sets up the custom title bar and the map
 * (zoom 11, no built-in zoom controls or rotation), loads the start and end icons, reads the order
 * id from the Intent and starts a CommonService request. onCommonSuccess turns the parsed CarTrack
 * list into GeoPoints and sends REFRESH_VIEW. The handler then builds a MyOverLay from those
 * points and icons, adds it to the map and centres the map on the track. A failed request shows
 * its message in a toast.
 */
package com.zentafen.android.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.map.MapActivity;
import com.mapabc.mapapi.map.MapController;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Overlay;
import com.zentafen.android.R;
import com.zentafen.android.model.CarTrack;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查看行车轨迹-地图显示类
 *
 */
public class MapRouteActivity extends MapActivity implements CommonService.CommonCallback,View.OnClickListener {
	public static final String TAG = MapRouteActivity.class.getSimpleName();
	private static final int REFRESH_VIEW = 10000;
	private MapView mapView;
	private List<GeoPoint> mapPoints = new ArrayList<GeoPoint>();
	private MapController mapController;
	private List<Overlay> overlays;
	private Bitmap start_bitmap;
	private Bitmap end_bitmap;
	private long orderId;
	private ArrayList<CarTrack> carRoutes;
	private MyOverLay mOverlay;
	/**btn_返回键*/
	private Button mBtnBack;
	/**btn_下一个*/
	private Button mBtnNext;
	/**标题控件*/
	private TextView mTvTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom-title feature must be requested before setContentView, and setFeatureInt can
		// only assign the title layout after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.map_route);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		// init looks up the nav_* views, which exist only once the title layout has been set
		// above.
		init();
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.setClickable(true);
		mapView.setBuiltInZoomControls(false);
		mapView.setMapGestureRotate(false);
		mapView.displayZoomControls(false);
		mapController = mapView.getController();
		mapController.setZoom(11);
		overlays = mapView.getOverlays();
		// 加载起点和终点图标
		start_bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.start_map);
		end_bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.end_map);
		Intent mIntent = this.getIntent();
		// The starting Intent must carry extras. A missing "order_id" key reads as 0.
		orderId = mIntent.getExtras().getLong("order_id");
		Logger.d(TAG, "order_id" + orderId);
		//调用网络部分，获取行车轨迹点数据
		getAllCarRoute();
	}
	
	private void init(){
        mBtnBack = (Button)this.findViewById(R.id.nav_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);
        
        mBtnNext = (Button)this.findViewById(R.id.nav_next);
        mBtnNext.setVisibility(View.GONE);
        
        mTvTitle = (TextView)this.findViewById(R.id.nav_title);
        mTvTitle.setText("行车轨迹");
		
	}
	
	/**
     * 请求当前订单的行车轨迹点
     */
	@SuppressWarnings("deprecation")
	public void getAllCarRoute() {
		Map<String, Object> params = new HashMap<String, Object>();
		CommonService mCommonService = new CommonService(this, this);
		params.put("order_id", orderId);
		mCommonService.setRequestParams("http://open.carservice.example/order/track", params);
		mCommonService.start();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return true;
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		Logger.d(TAG, "onCommonSuccess" + obj);
		if(obj!=null){
			carRoutes = CarTrack.parserObjectJson(obj);
			// An empty track returns without sending REFRESH_VIEW, so no overlay is added.
			if(carRoutes.size()==0){
				return;
			}
			for (CarTrack carTrack : carRoutes) {
				// Degrees are scaled to microdegrees and truncated to int, so 39.9087 becomes
				// 39908700.
				GeoPoint mGeoPoint = new GeoPoint((int) (carTrack.getLat() * 1E6),(int) (carTrack.getLng() * 1E6));
				mapPoints.add(mGeoPoint);
			}
		}
		mHandler.sendEmptyMessage(REFRESH_VIEW);
	}

	@Override
	public void onCommonFail(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The Handler is created with the activity on its thread, so REFRESH_VIEW runs the overlay and
	 * map updates there, whatever thread the callback ran on.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH_VIEW:
				try {
					mOverlay = new MyOverLay(mapPoints,start_bitmap, end_bitmap);
					overlays.add(mOverlay);
					if(mapPoints.size()>=2)
					{
						// Centres on the middle track point. With 5 points that is index 2, and
						// with 4 points it is also index 2.
						int middleIndex = mapPoints.size()/2;
						mapController.animateTo(mapPoints.get(middleIndex));
					}else
					{
						mapController.animateTo(mapPoints.get(0));
					}
					mapView.invalidate();
				} catch (Exception e) {

				}
				break;

			}

		}

	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**返回键返回数据*/
		case R.id.nav_back:
			this.finish();
			break;
		}    
		
	}
}
