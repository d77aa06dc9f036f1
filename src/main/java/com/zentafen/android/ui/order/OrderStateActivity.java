/*
 * Shows the status history of one order, fetched by its id from a remote service. onCreate sets up
 * the title bar and finds the container before it starts the request, because the success callback
 * adds one TextView per history entry to that container. A progress indicator appears just before
 * the request and is closed on success, on failure and when parsing throws.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStateActivity extends Activity implements OnClickListener {
    private static final String TAG = "OrderStateActivity";
    private Button mBtnBack, mBtnNext;
    private TextView mTvTitle;
    private LinearLayout masterLayout;
    /**
     * Read from the intent with a default of 0; when it is 0, no request is sent and no progress
     * is shown.
     */
    private long order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	setContentView(R.layout.order_state);
	getWindow()
		.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
	// init must run before the request, since the callback adds rows to masterLayout.
	init();
	Intent intent = getIntent();
	order_id = intent.getExtras().getLong("order_id", 0);
	if(order_id != 0){
	    OtherZentafenProgress.showProgress(this, "信息获取中，请稍等");
		getOrderState(order_id);
	}
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.nav_back:
	    finish();
	    break;

	default:
	    break;
	}

    }

    private void init() {
	mBtnBack = (Button) findViewById(R.id.nav_back);
	mBtnBack.setVisibility(View.VISIBLE);
	mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
	mBtnBack.setOnClickListener(this);

	mBtnNext = (Button) findViewById(R.id.nav_next);
	mBtnNext.setVisibility(View.GONE);

	mTvTitle = (TextView) findViewById(R.id.nav_title);
	mTvTitle.setText("订单状态");
	masterLayout = (LinearLayout) findViewById(R.id.orderState_layout);

    }
    
    private void getOrderState(long order_id){
    	CommonService service = new CommonService(this, new CommonService.CommonCallback() {
			
			@Override
			public void onCommonSuccess(JSONObject obj) {
			    Logger.d(TAG, obj);
			    try {
			    	JSONArray stateJsonArray;
			    	// A null or absent "result" counts as an empty array, so no rows are added but
			    	// the progress still closes.
			    	if(obj.isNull("result")){
			    	    stateJsonArray = new JSONArray();
			    	}else{
			    		stateJsonArray = obj.getJSONArray("result");
			    	}
			    	if(stateJsonArray.length()>0){
			    		for(int i=0; i<stateJsonArray.length(); i++){
			    			TextView tv = new TextView(OrderStateActivity.this);
			    			JSONObject json = new JSONObject(stateJsonArray.get(i).toString());
			    			String name;
			    			if(json.isNull("action")){
			    				name="";
			    			}else{
			    				name= json.getString("action");
			    			}
			    			// Each row reads " ★  <time> <action>"; "created" is in seconds and is
			    			// multiplied by 1000 for formatting, and a missing field leaves that
			    			// part empty.
			    			tv.setText(" ★  "  + ( 
			    					json.isNull("created")?"":DateUtil.secondToStr(json.getLong("created")*1000)) +" "+name);
			    			tv.setPadding(6, 15, 6, 0);
			    			
			    			masterLayout.addView(tv);
			    		}
			    	}
			    	OtherZentafenProgress.closeProgress();
				} catch (Exception e) {
				    e.printStackTrace();
				    OtherZentafenProgress.closeProgress();
				}
			}
			
			@Override
			public void onCommonFail(String message) {
			   Logger.d(TAG, message);
			   OtherZentafenProgress.closeProgress();
				
			}
		});
		// The id goes out as the order_id parameter; setRequestParams must come before start.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id",  order_id);
		service.setRequestParams("http://open.ridebooking.example/order/status", params);
		service.start();
    }
}
