/*
 * Builds the "more" menu as five rows, each described by a map with a numeric "id", and handles
 * clicks by matching the clicked view's id against those same numbers. The recommendation row
 * opens GoodAppActivity with a fixed page URL and a title in a Bundle, and the help row opens
 * CommonProblemActivity the same way. The version row only broadcasts a custom action. The share
 * and about rows start their own activities.
 */
package com.zentafen.android.ui.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.ui.view.YcListView;
import com.zentafen.android.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示更多信息的界面
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = MoreActivity.class.getSimpleName();
	
    public static int state = 0;
	
	/**
	 * Row ids for the menu entries; onClick switches on them together with R.id.nav_next, so each
	 * must differ from the others and from that resource id.
	 */
	private static final int ID_SHARE_FRIENDS = 100001;
	private static final int ID_APP = 100002;
	private static final int ID_CHECK_VERSION = 100003;
	private static final int ID_HELP = 100004;
	private static final int ID_ABOUT = 100005;
	
	private ConnectivityManager cm;
	private Context context;
	
	private ProgressDialog progressDialog ;
	
	private YcListView listview;
	
	private Button mBtn_recommend;
	
	int progress = 0;
	
	/**
	 * Page opened by the recommendation row, passed unchanged as GoodAppActivity's "url" extra.
	 */
	private String url="http://www.carservice.example/app/android/jptj.html?qd=";
	
	/**
	 * Wires the recommend button and the list to this activity's onClick, then fills the list with
	 * the rows from getListViewData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		initParentTitle();
		
		mBtn_recommend=(Button)findViewById(R.id.about_btn_recommend);
		mBtn_recommend.setOnClickListener(this); 
		listview = (YcListView) findViewById(R.id.listview);
		listview.setClickListener(this);
		listview.setData(getListViewData(), true);

		context=this;
		
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * mBtnNext gets this listener but ends up hidden, because its last setVisibility call is GONE.
	 */
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.GONE);
		mTvTitle.setText("更多");
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
	}
	
	/**
	 * 获取更多页的相关数据列表.
	 * 
	 * @return 相关数据列表
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getListViewData() {
		// Each row maps "key" to its label, "left_icon" and usually "icon" to drawables, "id" to
		// its row id, and sets "textSize" and "color" to true. The version row has no "icon" and
		// instead carries the version name as "value" plus a "remark" text. Rows keep insertion
		// order: share, recommendation, version, help, about.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// 添加分享到微博, 推荐给朋友入口
		Map map = new HashMap<String, Object>();
		map.put("key", "告诉朋友，我在用");
		map.put("icon", R.drawable.icon_list_view);
		map.put("left_icon", R.drawable.more_share);
		map.put("id", ID_SHARE_FRIENDS);
		map.put("textSize", true);
		map.put("color", true);
		data.add(map);

		// 添加其他应用程序入口
		Map map1 = new HashMap<String, Object>();
		map1.put("key", "精品推荐");
		map1.put("left_icon", R.drawable.more_more_app);
		map1.put("icon", R.drawable.icon_list_view);
		map1.put("id", ID_APP);
		map1.put("textSize", true);
		map1.put("color", true);
		data.add(map1);

		// 添加检查新版本入口
		Map map2 = new HashMap<String, Object>();
		map2.put("key", "当前版本");
		map2.put("left_icon", R.drawable.more_check_version);
		// Read while the list is built, so the row shows the installed version name as of
		// onCreate.
		map2.put("value",CommonUtil.getCurrentVersionName(this));
		map2.put("remark", "检查更新");
		map2.put("id", ID_CHECK_VERSION);
		map2.put("textSize", true);
		map2.put("color", true);
		data.add(map2);

		// 添加帮助入口
		Map map3 = new HashMap<String, Object>();
		map3.put("key", "常见问题帮助");
		map3.put("left_icon", R.drawable.more_help);
		map3.put("icon", R.drawable.icon_list_view);
		map3.put("id", ID_HELP);
		map3.put("textSize", true);
		map3.put("color", true);
		data.add(map3);

		// 添加关于界面入口
		Map map4 = new HashMap<String, Object>();
		map4.put("key", "关于");
		map4.put("left_icon", R.drawable.more_about);
		map4.put("icon", R.drawable.icon_list_view);
		map4.put("id", ID_ABOUT);
		map4.put("textSize", true);
		map4.put("color", true);
		data.add(map4);

		return data;
	}
	
	// 点击事件回调函数
	@Override
	public void onClick(View v) {
		// The row cases must match the "id" values put into the maps in getListViewData, or a
		// click on that row falls through with no effect.
		switch (v.getId()) {
		// 任意一个分享到微博和推荐给好友的选项
		case ID_SHARE_FRIENDS:
			startActivity(ShareYiDaoActivity.class, null);
			break;
		// 进入精品推荐界面，需要网络的支持
		case ID_APP:
			Bundle bundle_app = new Bundle();
			bundle_app.putString("url", url);	
			bundle_app.putString("title", "精品推荐");
			startActivity(GoodAppActivity.class, bundle_app);
			break;
		// 检查新版本
		case ID_CHECK_VERSION:
			Intent intent = new Intent();
			// No update check happens in this activity; the custom action is broadcast to whatever
			// receiver is registered for it.
			intent.setAction("com.zentafen.android.update.click");
			sendBroadcast(intent);
			break;
		// 使用帮助界面，可在此添加链接
		case ID_HELP:
			Bundle bundle = new Bundle();
			bundle.putString("url", "http://www.carservice.example/i/app/help.php");	
			bundle.putString("title", "常见问题帮助");
			startActivity(CommonProblemActivity.class, bundle);
			break;
		// 关于信息界面，可在此添加链接
		case ID_ABOUT: 
			// About starts with a plain explicit Intent and no extras, unlike the rows that pass a
			// URL and title.
			Intent it = new Intent();
			it.setClass(this, AboutActivity.class);
			startActivity(it);
			break;
		case R.id.nav_next:
			finish();
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the analytics library sees when the menu
		// becomes visible and hidden.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	
}
