/*
 * Shows one of two screens, chosen in onResume: a credit-card verification screen, or an account
 * top-up screen that also fetches the user's balance. The screen is picked from the intent's
 * "checkout_key" extra, or, when there are no extras, from the static PayResultReceiver.STATE_FROM
 * flag. The balance request goes through CommonService with this activity as its callback, and
 * onCommonSuccess/onCommonFail write the result into amount and the balance label. Each of the
 * three payment rows forwards the order, amount, minimum amount and order id to UnionpayActivity,
 * tagged with a pay-method code. Agreement names inside the intro text become red tappable links,
 * and a phone link opens a bottom popup whose buttons are routed back into onClick. onResume
 * relies on the view fields already being bound by initView.
 */
package com.zentafen.android.ui.selectcar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.net.service.CommonService.CommonCallback;
import com.zentafen.android.receive.PayResultReceiver;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.account.UnionpayActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardAndAccountActivity extends BaseActivity implements OnClickListener, CommonCallback {
	
	public static final String TAG = CardAndAccountActivity.class.getSimpleName();

	/**
	 * Bundle key for the pay-method code sent to UnionpayActivity: the unionpay row sends 19, the
	 * app alipay row 16 and the wap alipay row 18.
	 */
	public static final String PAY_BY_TAG = "card_and_account_pay_for_tag";
	
	private TextView tvAccount;
	
	private TextView tvIntroduce_1;
	
	private TextView tvIntroduce_2;
	
	private TextView tvIntroduce_3;
	
	private RelativeLayout layout_intruduce_1;
	
	private RelativeLayout layout_btn;
	
	private RelativeLayout layout_app_alipay;
	
	private RelativeLayout layout_wap_alipay;
	
	/**
	 * Copied from the "checkout_key" extra; "checkout_value_card" in any letter case selects card
	 * verification, and any other value, including null, selects top-up.
	 */
	private String value = "";
	
	/**
	 * Stays -1 until a balance response arrives, and is forwarded to the payment screen as it is,
	 * even if the request failed or has not returned yet.
	 */
	private double amount = -1;
	
	private View yes_or_no_view;
	
	private long order_id = -1L;
	
	private String  carTypeId=null;
	private String city=null;
	private int mProductType=-1;
	
	private double corporate_id = -1;
	
	private TextView tv_call;
	private PopupWindow popupWindow;
	/**
	 * Read from the "min_amount" extra and only passed on to UnionpayActivity.
	 */
	private float mini_amount;
	
	private OrderEntry orderEntry = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.card_and_account);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		// onResume runs every time the activity comes back to the foreground, so the extras are
		// read again and the balance is requested again each time.
		Intent it = getIntent();
		Bundle bundle = it.getExtras();
		if(bundle != null) {
			orderEntry = (OrderEntry) bundle.getSerializable("data");
			order_id = bundle.getLong("order_id");
			value = bundle.getString("checkout_key");
			carTypeId = bundle.getString("car_type_id");
			city = bundle.getString("city");
			mProductType = bundle.getInt("productType");
			mini_amount = bundle.getFloat("min_amount");
			Logger.d(TAG,carTypeId+"=="+city);
			/**
			 * 验证信用卡页面
			 */
			if("checkout_value_card".equalsIgnoreCase(value)) { 
				mTvTitle.setText("验证信用卡");
				yes_or_no_view.setVisibility(View.GONE);
				String strInfo = getString(R.string.text_card_introduce);
				tvIntroduce_1.setText(strInfo);
				// This replaces the plain text set just above with the linked version; the link
				// spans only react to taps once LinkMovementMethod is installed on the view.
				tvIntroduce_1.setText(getClickableSpan(strInfo));
				tvIntroduce_1.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				/**
				 * 账户充值页面
				 */
				mTvTitle.setText("账户充值");
				yes_or_no_view.setVisibility(View.VISIBLE);
				String strInfo = getResources().getString(R.string.text_account_introduce_3);
				layout_intruduce_1.setVisibility(View.VISIBLE);
				tvIntroduce_1.setText(getResources().getString(R.string.text_account_introduce_1).toString());
				tvIntroduce_2.setText(getResources().getString(R.string.text_account_introduce_2).toString());
				tvIntroduce_3.setText(strInfo);
				tvIntroduce_3.setText(getClickableSpan(strInfo));
				tvIntroduce_3.setMovementMethod(LinkMovementMethod.getInstance());
				// The activity is both the context and the callback, so the response lands in
				// onCommonSuccess or onCommonFail.
				final CommonService service = new CommonService(this, this);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
				service.setRequestParams("http://open.ridehail.example/user", params);
				service.start();
			}
		} else {
			// With no extras, top-up is shown only when the receiver flag says FROM_ACCOUNT;
			// otherwise the layout keeps its defaults and no request is made. This variant hides
			// the first intro row and uses the alternate second text.
			if(PayResultReceiver.STATE_FROM == PayResultReceiver.FROM_ACCOUNT) {
				mTvTitle.setText("账户充值");
				yes_or_no_view.setVisibility(View.VISIBLE);
				String strInfo = getResources().getString(R.string.text_account_introduce_3);
				layout_intruduce_1.setVisibility(View.GONE);
				tvIntroduce_2.setText(getResources().getString(R.string.text_account_introduce_2_other).toString());
				tvIntroduce_3.setText(strInfo);
				tvIntroduce_3.setText(getClickableSpan(strInfo));
				tvIntroduce_3.setMovementMethod(LinkMovementMethod.getInstance());
				final CommonService service = new CommonService(this, this);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("user_id", ZentafenApplication.getApplication().getUserId_2());
				service.setRequestParams("http://open.ridehail.example/user", params);
				service.start();
			}
		}
		
	}
	
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setText("");
		mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_back));
		mBtnBack.setOnClickListener(this);
		tvAccount = (TextView)findViewById(R.id.tv_account_money);
		tvIntroduce_1 = (TextView)findViewById(R.id.tv_intruduce_1);
		tvIntroduce_2 = (TextView)findViewById(R.id.tv_intruduce_2);
		tvIntroduce_3 = (TextView)findViewById(R.id.tv_intruduce_3);
		layout_btn = (RelativeLayout)findViewById(R.id.layout_unionpay);//银联
		layout_app_alipay = (RelativeLayout)findViewById(R.id.layout_app_alipay);//快捷支付
		layout_wap_alipay = (RelativeLayout)findViewById(R.id.layout_wap_alipay);//wap支付
		layout_intruduce_1 = (RelativeLayout)findViewById(R.id.layout_intruduce_1);
		layout_btn.setOnClickListener(this);
		layout_app_alipay.setOnClickListener(this);
		layout_wap_alipay.setOnClickListener(this);
		
		yes_or_no_view = findViewById(R.id.yes_or_no_view);
		tv_call = (TextView)findViewById(R.id.tv_call);
		tv_call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		case R.id.layout_unionpay:
			Bundle bundle = new Bundle();
			// All three payment rows build the same bundle and differ only in this code.
			bundle.putInt(CardAndAccountActivity.PAY_BY_TAG, 19);
			bundle.putSerializable("data", orderEntry);
			bundle.putDouble("amount", amount);
			bundle.putFloat("min_amount", mini_amount);
			bundle.putLong("order_id",order_id);
			startActivity(UnionpayActivity.class, bundle);
			break;
		case R.id.layout_app_alipay:
			Bundle app_ali = new Bundle();
			app_ali.putInt(CardAndAccountActivity.PAY_BY_TAG, 16);
			app_ali.putSerializable("data", orderEntry);
			app_ali.putDouble("amount", amount);
			app_ali.putFloat("min_amount", mini_amount);
			app_ali.putLong("order_id",order_id);
			startActivity(UnionpayActivity.class, app_ali);
			break;
		case R.id.layout_wap_alipay:
			Bundle wap_ali = new Bundle();
			wap_ali.putInt(CardAndAccountActivity.PAY_BY_TAG, 18);
			wap_ali.putSerializable("data", orderEntry);
			wap_ali.putDouble("amount", amount);
			wap_ali.putFloat("min_amount", mini_amount);
			wap_ali.putLong("order_id",order_id);
			startActivity(UnionpayActivity.class, wap_ali);
			break; 
		case R.id.tv_call:
			createPopupWindowForCall();
			break;
		// The cancel and call ids belong to the popup view, which is wired in
		// createPopupWindowForCall, so popupWindow is already set when these cases run.
		case R.id.cancel:
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(this, "400-0000-000");
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		// If obj is null or has no "amount", amount keeps its earlier value, so before any
		// successful response the label reads "￥-1.00".
		if(obj != null) {
			Logger.d(TAG, obj.toString());
			try {
				amount = obj.getDouble("amount");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// new BigDecimal(double) takes the exact binary value before rounding, so a balance of
		// 2.675, stored as 2.67499999…, is shown as "￥2.67".
		tvAccount.setText("￥"+new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
	}

	@Override
	public void onCommonFail(String message) {
		// On failure the label is cleared, but amount keeps its last value.
		displayMsg(message);
		tvAccount.setText("");
	}
	
	/**
	 * Both term-name strings must appear in str. Only the first occurrence of each is linked;
	 * indexOf returning -1 would produce a negative span start. Each name gets a clickable span
	 * that opens the matching agreement page and a red colour span.
	 */
	private SpannableString getClickableSpan(String str) {
		OnClickListener listener_one = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle2 = new Bundle();
				bundle2.putString("url", "http://www.ridehail.example/i/app/service_four_license.php");
				bundle2.putString("title", "用车服务协议");
				startActivity(CommonProblemActivity.class,bundle2);
			
			}
		};
		OnClickListener listener_two = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle1 = new Bundle();
				bundle1.putString("url", "http://www.ridehail.example/i/app/credit_license.php");
				bundle1.putString("title", "用户信用支付协议");
				startActivity(CommonProblemActivity.class,bundle1);
			}
		};
		SpannableString spanableInfo = new SpannableString(str);
		int start_one = str.indexOf(getString(R.string.text_terms_name_one));
		int end_one = start_one + getString(R.string.text_terms_name_one).length();
		spanableInfo.setSpan(new Clickable(listener_one), start_one, end_one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start_one, end_one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int start_two = str.indexOf(getString(R.string.text_terms_name_two));
		int end_two = start_two + getString(R.string.text_terms_name_two).length();
		spanableInfo.setSpan(new Clickable(listener_two), start_two, end_two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start_two, end_two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}
	
	/**
	 * Adapts a plain OnClickListener to ClickableSpan. The single onClick(View) satisfies
	 * ClickableSpan's abstract method and OnClickListener at the same time.
	 */
	class Clickable extends ClickableSpan implements OnClickListener {    
	    private final OnClickListener mListener;    
	    public Clickable(OnClickListener l) {    
	        mListener = l;    
	    }
	    public void onClick(View v) {    
	        mListener.onClick(v);    
	    }
	}
	
	/**
	 * A new popup is built on every tap. Its call and cancel buttons are routed to this activity's
	 * onClick, which dismisses it.
	 */
	private void createPopupWindowForCall() {
		View popupView = getLayoutInflater().inflate(R.layout.popupview_call, null);
		popupView.findViewById(R.id.call).setOnClickListener(this);
		popupView.findViewById(R.id.cancel).setOnClickListener(this);
		View showView = getWindow().getDecorView();
		// The final argument makes the popup focusable, so it takes key input while it is shown.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info);
        // Setting a background drawable is what lets outside touches and the back key close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
	}
	
}
