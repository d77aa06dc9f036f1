/*
 * Shows the preference menu: each row logs a MobclickAgent event and then opens its own screen,
 * while the back arrow finishes the activity. onCreate sets the layout, wires the rows in
 * initViews and then calls loadData. loadData shows a loading dialog and sends a GET for
 * USER_PREFERENCE, and PreferencesCallback receives the response. setViewVisibility changes a view
 * only while the activity is not finishing, and only when its visibility actually differs.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.address.FavouriteAddressActivity;
import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.my.favor.BlackDriversActivity;
import com.zentafen.android.my.favor.CollectedDriversActivity;
import com.zentafen.android.my.favor.MyFavouriteActivity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity(我的偏好)
 *
 */
public class MyPreferenceActivity extends BaseActivity implements View.OnClickListener{

    
    private RelativeLayout addressLayout;
    private RelativeLayout envLayout;
    private RelativeLayout driverLayout;
    private RelativeLayout blackDriversLayout;
    LinearLayout onekeyOrderLayout;
    
    /**
     * Starts as an empty list.
     */
    List<QuickCarEntity> quickCars = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_preference);
        initViews();
        loadData();
    }

	@Override
	protected void initViews() {
	    titleText.setText("我的偏好");
	    leftImage.setOnClickListener(this);
	    leftImage.setVisibility(View.VISIBLE);
	    leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
	    envLayout = (RelativeLayout) findViewById(R.id.layout_my_prefer_env);
	    driverLayout = (RelativeLayout) findViewById(R.id.layout_my_prefer_driver);
	    addressLayout = (RelativeLayout) findViewById(R.id.layout_my_prefer_address);
	    blackDriversLayout = (RelativeLayout) findViewById(R.id.layout_black_drivers);
        onekeyOrderLayout = (LinearLayout)findViewById(R.id.layout_onekey_order_car);
	    
	    envLayout.setOnClickListener(this);
	    driverLayout.setOnClickListener(this);
	    addressLayout.setOnClickListener(this);
	    blackDriversLayout.setOnClickListener(this);
        onekeyOrderLayout.setOnClickListener(this);
	    
       
	}
    
    /**
     * 功能：按键点击事件处理
     * 参数：@param v
     */
    @Override
    public void onClick(View v) {
        // Reports the click to the instrumentation agent before dispatching it.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // Every row sends its own analytics event first and then starts its screen without
            // expecting a result.
            case R.id.layout_my_prefer_env:
                com.umeng.analytics.MobclickAgent.onEvent(this, "preference_uescar");
                Intent intent = new Intent(this,MyFavouriteActivity.class);
                startActivity(intent);
                break;

            case R.id.layout_my_prefer_driver:
                com.umeng.analytics.MobclickAgent.onEvent(this, "preference_collect");
                Intent intent2 = new Intent(this,CollectedDriversActivity.class);  
                startActivity(intent2);

                break;

            case R.id.layout_my_prefer_address:
                com.umeng.analytics.MobclickAgent.onEvent(this, "preference_address");
                Intent intent3 = new Intent(this,FavouriteAddressActivity.class);
                startActivity(intent3);
                break;

            case R.id.layout_black_drivers:
                com.umeng.analytics.MobclickAgent.onEvent(this, "preference_blacklist");
                Intent blackIntent = new Intent(this, BlackDriversActivity.class);
                startActivity(blackIntent);
                break;
            case R.id.image_left:
                finish();
                break;
            // The one-key order list is started for a result with request code 10, but
            // onActivityResult only passes results on to the superclass.
            case R.id.layout_onekey_order_car:
                com.umeng.analytics.MobclickAgent.onEvent(this, "hp_creatshortcut");
                Intent oneKeyIntent = new Intent(this, OneKeyOrderCarListActivity.class);
                startActivityForResult(oneKeyIntent, 10);
                break;
            default:
                break;

        }
    }

    @Override
    protected void loadData() {
	    requestPreferences();
    }
    
	/**
     * 功能：请求偏好页面数据
     * 参数：
     */
    private void requestPreferences() {

        // PreferencesCallback receives the response of this request.
        HttpRequestTask2 httpRequest = new HttpRequestTask2(new PreferencesCallback(this));
        LoadingDialogUtil.showLoading(MyPreferenceActivity.this,getString(R.string.loading_data));
        Map<String, String> params = new HashMap<>();
        // Both the input and the output coordinate type take the same value from the application's
        // map configuration.
        params.put("out_coord_type", ZentafenApplication.mapConfig.getCoordinateType().getValue());
        params.put("in_coord_type", ZentafenApplication.mapConfig.getCoordinateType().getValue());
        httpRequest.setRequest(ApiUrls.USER_PREFERENCE, params);
        // Sent as a GET through the instrumentation wrapper.
        NBSAsyncTaskInstrumentation.execute(httpRequest, "get");
    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    void setViewVisibility(View view, int visibility) {
        // Skips any change while the activity is finishing, and only sets a visibility that
        // differs from the current one.
        if (isFinishing()) {
            return;
        }
        if(visibility!=view.getVisibility()){
            view.setVisibility(visibility);
        }
    }
}
