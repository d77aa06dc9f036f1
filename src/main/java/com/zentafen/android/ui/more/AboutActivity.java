/*
 * Shows an about screen with a custom title bar, a list of three agreement entries and a phone
 * number. Clicks from the list, the title's close button, the phone text and the call popup all
 * reach the one onClick, which switches on the view id. Agreement entries open
 * CommonProblemActivity with a page address and a title. The phone text opens a bottom popup whose
 * call and cancel buttons both close it. Analytics sessions follow the activity's resume and
 * pause.
 */
package com.zentafen.android.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.view.YcListView;
import com.zentafen.android.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关于
 */
public class AboutActivity extends Activity implements OnClickListener {
	private final static String TAG = AboutActivity.class.getSimpleName();

	private Button mBtnBack, mBtnNext;

	private TextView tv_cellphone;

	private TextView tv_title;
	
	private YcListView listview;
	
	/**
	 * These ids are put into the list items and matched again in onClick, so they must differ from
	 * every R.id value handled there.
	 */
	private static final int ID_TERMS = 100001;
	private static final int ID_SIFANG = 100002;
	private static final int ID_POLICY = 100003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// is set on the window after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		listview = (YcListView)findViewById(R.id.listview);
		listview.setClickListener(this);
		listview.setData(getListViewData(), true);
		
		tv_cellphone = (TextView) findViewById(R.id.textView_about_cellphone);
		tv_cellphone.setOnClickListener(this);
		
		initTitle();
	}
	
	private void initTitle(){
		tv_title = (TextView) findViewById(R.id.nav_title);
		tv_title.setText("关    于");
		mBtnBack = (Button) this.findViewById(R.id.nav_back);
		// The back button is hidden, and the next button is relabelled as a close button whose
		// click finishes the activity.
		mBtnBack.setVisibility(View.GONE);
		mBtnNext = (Button) this.findViewById(R.id.nav_next);
		mBtnNext.setText("关  闭");
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setOnClickListener(this);
		mBtnNext.setVisibility(View.VISIBLE);
	}

	/**
	 * Each map describes one list row: label text under "key", an icon resource, the click id, and
	 * two true flags for text size and colour, all passed to the list view.
	 */
	private List<Map<String, Object>> getListViewData(){
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		{
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("key", "会员注册协议");
			item.put("icon", R.drawable.icon_list_view);
			item.put("id", ID_TERMS);
			item.put("textSize", true);
			item.put("color", true);
			
			data.add(item);
		}
		
		{
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("key", "用车服务协议");
			item.put("icon", R.drawable.icon_list_view);
			item.put("id", ID_SIFANG);
			item.put("textSize", true);
			item.put("color", true);
			
			data.add(item);
		}
		
		{
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("key", "支付授权书");
			item.put("icon", R.drawable.icon_list_view);
			item.put("id", ID_POLICY);
			item.put("textSize", true);
			item.put("color", true);
			
			data.add(item);
		}
    	
        return data;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		
		case ID_TERMS:
			intent.putExtra("url", "http://www.carservice.example/i/app/service_license.php");
			intent.putExtra("title","会员注册协议");
			intent.setClass(AboutActivity.this, CommonProblemActivity.class);
			startActivity(intent);
			break;
		case ID_SIFANG:
			intent.putExtra("url", "http://www.carservice.example/i/app/service_four_license.php");
			intent.putExtra("title","用车服务协议");
			intent.setClass(AboutActivity.this, CommonProblemActivity.class);
			startActivity(intent);
			break;
		case ID_POLICY:
			intent.putExtra("url", "http://www.carservice.example/i/app/credit_license.php");
			intent.putExtra("title","支付授权书");
			intent.setClass(AboutActivity.this, CommonProblemActivity.class);
			startActivity(intent);
			break;
		// The cancel and call cases can only arrive after createPopupWindowForCall has set
		// popupWindow, because those buttons live in the popup.
		case R.id.textView_about_cellphone:
			createPopupWindowForCall();
			break;
		case R.id.cancel:
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(AboutActivity.this, "400-0000-000");
			popupWindow.dismiss();
			break;
		case R.id.nav_next:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume is paired with a pause call in onPause, so the analytics agent can track
		// time spent on this screen.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Reassigned on every tap of the phone number; onClick dismisses whichever popup was created
	 * last.
	 */
	private PopupWindow popupWindow ;
	
	private void createPopupWindowForCall(){
		View  contentView = getLayoutInflater().inflate(R.layout.popupview_call, null);
		contentView.findViewById(R.id.call).setOnClickListener(this);
		contentView.findViewById(R.id.cancel).setOnClickListener(this);
		
		View showView = getWindow().getDecorView();
		// The last argument makes the popup focusable, so it takes input while shown; it spans the
		// full width and is anchored to the bottom of this activity's decor view.
		popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0 , 0);

	}
}
