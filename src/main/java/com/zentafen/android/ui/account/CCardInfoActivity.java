/*
 * Shows the user's bound card. On creation it requests the card data with an empty parameter map.
 * A successful reply shows the bank name, looked up from the "bankIndex" config JSON, together
 * with a masked holder name and card number. Any other reply reveals the no-card view. Tapping the
 * phone text opens a bottom popup whose call button dials a fixed number and whose cancel button
 * closes it.
 */
package com.zentafen.android.ui.account;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 	信用卡资料
 *
 */
public class CCardInfoActivity extends BaseActivity implements View.OnClickListener, CommonService.CommonCallback {
	
	private final static String TAG = CCardInfoActivity.class.getSimpleName();
	
	private TextView tv_call_phone;
	/**
	 * Rebuilt on each tap of the phone text; the call and cancel handlers dismiss the most recent
	 * instance, so they rely on it having been created first.
	 */
	private PopupWindow popupWindow;
	private TextView tvCard, tvCardNumber,tvCarUserName;
	private View view_no_card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.account_credit_card_info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		tvCard = (TextView) findViewById(R.id.tv_account_card);
		tvCardNumber = (TextView) findViewById(R.id.tv_account_name_and_cardnumber);
		tvCarUserName = (TextView)findViewById(R.id.tv_account_name);
		tv_call_phone = (TextView)findViewById(R.id.tv_call_phone);
		tv_call_phone.setOnClickListener(this);
		view_no_card = findViewById(R.id.view_no_card);
		// Starts hidden and becomes visible only when the reply is not a success with code 200.
		view_no_card.setVisibility(View.GONE);
		initTitle();
		init();
	}

	/**
	 * Sends no parameters; the reply reaches onCommonSuccess or onCommonFail.
	 */
	private void init() {
		CommonService commonService = new CommonService(this, this);
		Map<String,Object> params = new HashMap<String, Object>();
		commonService.setRequestParams("http://open.rideapp.example/user/card", params);
		commonService.start();
	}

	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
        mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_back));
		mBtnNext.setVisibility(View.GONE);
		mBtnNext.setOnClickListener(this);
		mTvTitle.setText("信用卡资料");
	}

	@Override
	public void onClick(View view) {
		// cancel and call are ids inside the popup view, whose buttons register this activity as
		// listener in createPopupWindowForCall.
		switch (view.getId()) {
		case R.id.tv_call_phone:
			createPopupWindowForCall();
			break;
		case R.id.cancel:
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(this, "400-0000-000");
			popupWindow.dismiss();
			break;
		case R.id.nav_back:
			finish();
			break;
		case R.id.nav_next:
			finish();
			break;

		default:
			break;
		}
		
	}
	
	private void createPopupWindowForCall() {
		View popupView = this.getLayoutInflater().inflate(R.layout.popupview_call, null);
		popupView.findViewById(R.id.call).setOnClickListener(this);
		popupView.findViewById(R.id.cancel).setOnClickListener(this);
		View showView = tv_call_phone.getRootView();
		// create a popup window
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info); //设置popupWindow进出动画
		// display the popup window
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		// Full width and content height, anchored to the bottom of the root view with no offset;
		// the background drawable set above lets the focusable popup close on an outside touch.
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onCommonSuccess(JSONObject jsonObject) {
		try {
			// Both checks must pass, ret_msg equal to success ignoring case and ret_code 200; a
			// missing key throws and is caught, leaving every view as it was.
			if("success".equalsIgnoreCase(jsonObject.getString("ret_msg"))){
				if(jsonObject.getInt("ret_code")== 200){
					JSONObject jo = jsonObject.getJSONObject("result");
					// The stored config is a JSON object that maps each bank_code to the text
					// shown; when it is absent, none of the three fields are filled.
					String s = CommonUtil.readConfig("bankIndex");
					if(s!=null){
						JSONObject json = new JSONObject(s);
						tvCard.setText(json.getString(jo.getString("bank_code")));
						// Only the first character of the name is kept; for example, a
						// three-character name becomes that character plus four asterisks. An
						// empty name throws and is caught. The card number is shown as received,
						// with four asterisks appended.
						tvCarUserName.setText(jo.getString("name").substring(0, 1) + "****");
						tvCardNumber.setText(jo.getString("card_no")+"****");
					}
					
				}else{
					view_no_card.setVisibility(View.VISIBLE);
				}
			}else{
				view_no_card.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try block, so the reply is logged whether parsing succeeded or failed.
		Logger.d(TAG, jsonObject);
	}

	@Override
	public void onCommonFail(String msg) {
		Logger.e(TAG, msg);
	}
	@Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired so that the agent can track
        // time spent on the page.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
