/*
 * Finds places near a given point and returns the one the user taps. onCreate shows the address
 * passed in, then sends its lat and lng (0.0 when absent) to a POI endpoint through
 * OtherCommonService, which calls back onCommonOtherSuccess or onCommonOtherFail. On success, a
 * list of up to ten places is shown in full; a longer list is shown ten at a time in items, and
 * each pull to load more appends the next page after a two-second delay. Tapping a row returns its
 * title, address and coordinates with RESULT_OK.
 */
package com.zentafen.android.ui.selectcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.adapter.NearAddressAdapter;
import com.zentafen.android.model.NearAddressEntry;
import com.zentafen.android.model.PoisEntry;
import com.zentafen.android.net.service.OtherCommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements View.OnClickListener,
		XListView.IXListViewListener, OtherCommonService.CommonOtherCallback {

	private Handler mHandler;
	private TextView tv_near_address;
	private static final String TAG = AddressActivity.class.getSimpleName();
	private List<PoisEntry> poisEntryList;
	private XListView list_address;
	
	private NearAddressAdapter near_adapter;
	/**
	 * Size of the fetched place list, set only on a successful response.
	 */
	private int len;
	/**
	 * Holds a growing prefix of poisEntryList in the same order, so list positions map straight
	 * back to poisEntryList.
	 */
	private ArrayList<PoisEntry> items = new ArrayList<PoisEntry>();
	/**
	 * Index of the last page appended to items; it starts at page 0.
	 */
	private int offset = 0;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.modify_get_on_address);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		initTitle();
		// initTitle must run first because initView uses the buttons it looks up.
		initView();
		tv_near_address = (TextView) findViewById(R.id.near_address);

		list_address = (XListView) findViewById(R.id.xListView);
		list_address.setPullLoadEnable(true);
		// Refresh is off because onRefresh does nothing.
		list_address.setPullRefreshEnable(false);
		list_address.setXListViewListener(this);
		mHandler = new Handler();

		Intent intent = getIntent();
		double lat = intent.getDoubleExtra("lat", 0.0);
		double lng = intent.getDoubleExtra("lng", 0.0);
		String near_address = intent.getStringExtra("address");
		tv_near_address.setText(near_address);

		OtherCommonService service = new OtherCommonService(this, this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lat", lat);
		params.put("lng", lng);
		service.setRequestParams("http://open.ridehail.example/map/poibycenter", params);
		service.start();

		list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// 返回选中的地址、子地址和坐标
				String selected_address = poisEntryList.get(position - 1).getTitle();//地址
				String sub_address = poisEntryList.get(position - 1).getAddress();//地址
				double lat = poisEntryList.get(position - 1).getLat();
				double lng = poisEntryList.get(position - 1).getLon();

				Intent it = new Intent();
				it.putExtra("address", selected_address);
				it.putExtra("sub_address", sub_address);
				it.putExtra("lat", lat);
				it.putExtra("lng", lng);
				setResult(Activity.RESULT_OK, it);
				finish();
				overridePendingTransition(0, R.anim.push_up_out);
			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	protected void initView() {

		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnBack.setText(" 取消 ");
		mBtnBack.setOnClickListener(this);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle.setText("上车地点");

	}

	@Override
	protected void initTitle() {

		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnBack = (Button) findViewById(R.id.nav_back);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.nav_back:
			finish();
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		}

	}

	// 将下一页的地址加入到列表数据中
	private void geneItems() {

		// With 25 places and a page size of 10, offset 0 adds 0 to 9, offset 1 adds 10 to 19, and
		// offset 2 falls through to the else branch and adds 20 to 24.
		if (len - offset * pageSize > pageSize) {
			for (int i = offset * pageSize; i < (offset + 1) * pageSize; i++) {
				items.add(poisEntryList.get(i));
			}
		} else {
			for (int i = offset * pageSize; i < len; i++) {
				items.add(poisEntryList.get(i));
			}
		}
	}

	private void onLoad() {
		list_address.stopRefresh();
		list_address.stopLoadMore();
		list_address.setRefreshTime(DateFormat.getTimeFormat(AddressActivity.this).format(new Date(System.currentTimeMillis())));
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		
		// The adapter only exists after a successful response, so an early pull just stops the
		// footer.
		if (near_adapter == null) {
			list_address.stopLoadMore();
			return;
		}
		// The offset is advanced before the delayed task so that geneItems reads the next page.
		offset++;
		mHandler.postDelayed(new Runnable() {
			/**
			 * 加载数据
			 */
			public void run() {

				geneItems();
				near_adapter.notifyDataSetChanged();
				// Stops further pulls once no more than a full page remains, e.g. 25 places at offset
				// 2 leave 5.
				if(len - offset * pageSize <= pageSize){
					list_address.setPullLoadEnable(false);
				}
				// Stops the footer animation and stamps the current time on the list.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onCommonOtherSuccess(JSONObject obj) {

		Logger.d(TAG, obj.toString());
		
		NearAddressEntry nearAddress = NearAddressEntry.parserJsonObject(obj);
		poisEntryList  = nearAddress.getPoisEntryList();

		if (poisEntryList != null && !poisEntryList.isEmpty()) {
			len = poisEntryList.size();
			// A short list uses poisEntryList directly and turns paging off; a longer one starts
			// with page 0 copied into items.
			if(len <= pageSize){
				near_adapter = new NearAddressAdapter(this,poisEntryList);
				list_address.setAdapter(near_adapter);
				list_address.setPullLoadEnable(false);
			}else {
				geneItems();
				near_adapter = new NearAddressAdapter(this, items);
				list_address.setAdapter(near_adapter);
			}			

		} else {
			// With no places the adapter stays null, so later load-more pulls stop immediately.
			Toast.makeText(this, "对不起，没有找到位置信息", Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public void onCommonOtherFail(String message) {
		// After a failed request, loading more is disabled because there is nothing to page
		// through.
		list_address.setPullLoadEnable(false);
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

}
