/*
 * Lets the user pick a service city from a list with four fixed hot cities on top, a letter side
 * bar and a text filter. It reports the choice through SelectedData before closing. onCreate loads
 * names and short codes from CommonUtil.getListCity, orders them with Utils.paixuPinHanByPinyin
 * and puts four fixed entries in front. It then builds one ItemData per row with its section
 * label. alphaIndexer maps each label to its first row so side-bar touches can move the list,
 * while a floating overlay shows the touched label briefly.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.ui.view.cityselect.AlphaView;
import com.zentafen.android.ui.view.cityselect.CitySelectListAdapter;
import com.zentafen.android.ui.view.cityselect.ItemData;
import com.zentafen.android.ui.view.cityselect.SelectedData;
import com.zentafen.android.ui.view.cityselect.Utils;
import com.zentafen.android.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityActivity extends Activity implements
		AlphaView.OnAlphaChangedListener, View.OnClickListener, AdapterView.OnItemClickListener {

	/** 城市名称数组 **/
	public static String[] cityNames = { "北京", "上海", "广州", "深圳" };
	/** 城市缩写名称数组 **/
	public static String[] cityShortNames = { "BJ", "SH", "GZ", "SZ" };
	/**
	 * Public static arrays are shared by every instance and rewritten in each onCreate.
	 */
	public static String cityAlphas[] = { "BJ", "SH", "GZ", "SZ" };
	

	private ListView listView;
	private List<ItemData> list;
	private CitySelectListAdapter adapter;
	/**
	 * Section label → position of the first row carrying that label.
	 */
	private HashMap<String, Integer> alphaIndexer;
	private TextView overlay;
	private OverlayThread overlayThread;
	private WindowManager windowManager;
	private AlphaView alphaView;

	private final String TAG = "SelectCityActivity";
	private Handler handler = new Handler();
	protected Button mBtnBack, mBtnNext;

	// 城市名称数组
	private String data_cityName[] = { "北京", "上海", "广州", "深圳" };
	private String data_cityShortName[] = { "BJ", "SH", "GZ", "SZ" };
	protected TextView mTvTitle;
	private List<CityModel> cityList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView and set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.city_select_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mTvTitle = ((TextView) findViewById(R.id.nav_title));
		mBtnBack = ((Button) findViewById(R.id.nav_back));
		mBtnNext = ((Button) findViewById(R.id.nav_next));

		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setText("");
		mBtnBack.setOnClickListener(this);

		mBtnNext.setVisibility(View.GONE);

		mTvTitle.setText("服务城市");
		
		
		adapterCityContent();
		
		alphaIndexer = new HashMap<String, Integer>();
		overlayThread = new OverlayThread();
		
		// Copies, so sorting and rewriting below leave data_cityName and data_cityShortName in
		// getListCity order for onItemClick.
		cityNames = data_cityName.clone();
		cityShortNames = data_cityShortName.clone();

		// Row 0 holds short codes and row 1 display names, column by column in step.
		int startIndex = 2;
		String[][] result = new String[startIndex][cityNames.length];
		result[0] = cityShortNames;
		result[1] = cityNames;

		result = Utils.paixuPinHanByPinyin(result);

		// Four extra slots for the fixed hot cities; e.g. 10 loaded cities give 14 rows, rows 0–3
		// fixed and rows 4–13 in sorted order.
		String cNames[] = new String[result[0].length + 4];
		String csNames[] = new String[result[0].length + 4];

		cNames[0] = "北京";
		cNames[1] = "上海";
		cNames[2] = "广州";
		cNames[3] = "深圳";

		csNames[0] = "BJ";
		csNames[1] = "SH";
		csNames[2] = "GZ";
		csNames[3] = "SZ";

		for (int i = 0; i < result[0].length; i++) {
			csNames[i + 4] = result[0][i];
			cNames[i + 4] = result[1][i];
		}
		cityShortNames = csNames;
		cityNames = cNames;
		// A copy, because the first four labels are overwritten with the hot-section label below.
		cityAlphas = cityShortNames.clone();

		intitWidget();
		initOverlay();
		list = new ArrayList<ItemData>();
		for (int i = 0; i < cityNames.length; i++) {
			ItemData item = new ItemData();
			item.setName(cityNames[i]);
			

			if (i <= 3) {
				item.setAlpha("热门");
				cityAlphas[i] = "热门";
			} else {
				// Non-hot rows take a section label formatted from their short code.
				item.setAlpha(Utils.formatAlpha(cityAlphas[i]));
			}

			list.add(item);
		}

		if (list.size() > 0) {
			// A row starts a section when its label differs from the row before; row 0 compares
			// against " " so it is always indexed. Labels [H,H,H,H,B,B,C] give H→0, B→4, C→6.
			for (int i = 0; i < list.size(); i++) {
				String currentAlpha = list.get(i).getAlpha();
				String previewAlpha = (i - 1) >= 0 ? list.get(i - 1).getAlpha()
						: " ";

				if (!previewAlpha.equals(currentAlpha)) {
					String name = list.get(i).getAlpha();
					alphaIndexer.put(name, i);
				}
			}
			setAdapter();
		}

		listView.setOnItemClickListener(this);

		EditText editText = (EditText) findViewById(R.id.city_select_eidt_text);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filtering is done by the adapter; alphaIndexer keeps unfiltered positions.
				adapter.getFilter().filter(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.nav_back:

			finish();
			// The exit animation must be set right after finish to replace the default transition.
			overridePendingTransition(0, R.anim.push_up_out);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter item is the city name string, not an ItemData.
		String clickName = (String) parent.getItemAtPosition(position);
		int selectNameIndex = 0;
		// Matches against data_cityName, so the index is in getListCity order, the same order
		// SelectCarMainActivity uses for cityNames. With several matches the last one wins; with
		// none the index stays 0.
		for (int i = 0; i < data_cityName.length; i++) {
			if (clickName.equals(data_cityName[i])) {
				selectNameIndex = i;
			}
		}

		// SelectCarMainActivity.onResume reads this flag and index once this screen closes.
		SelectedData.changeCity(true, selectNameIndex, clickName);
		AlphaView.setVisible(true);
		Log.d(TAG, "---selectNameIndex=" + selectNameIndex + ",clickName="
				+ clickName);
		finish();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStop() {
		try {
			// Any exception from removing the overlay is caught and printed, so super.onStop still
			// runs.
			windowManager.removeViewImmediate(overlay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	private void intitWidget() {
		listView = (ListView) findViewById(R.id.city_select_list_view);
		alphaView = (AlphaView) findViewById(R.id.city_select_alpha_view);
		alphaView.setOnAlphaChangedListener(this);
	}

	private void initOverlay() {
		LayoutInflater inflater = LayoutInflater
				.from(SelectCityActivity.this);
		overlay = (TextView) inflater.inflate(R.layout.city_select_overlay,
				null);
		overlay.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the overlay floats over the list without taking
		// input.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}

	private void setAdapter() {
		// The adapter is created once; later calls only notify it of changes to list.
		if (adapter == null) {
			adapter = new CitySelectListAdapter(this,
					R.layout.city_select_item, list, cityNames);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void OnAlphaChanged(String s, int index) {
		// Blank labels from the side bar are ignored.
		if (s != null && s.trim().length() > 0) {
			overlay.setText(s);
			overlay.setVisibility(View.VISIBLE);
			handler.removeCallbacks(overlayThread);
			// Removing the pending callback first restarts the 700 ms hide delay on each touch.
			handler.postDelayed(overlayThread, 700);
			// Labels that start no section leave the list where it is.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				listView.setSelection(position);
			}
		}
	}

	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化城市列表
	 */
	private void adapterCityContent() {
		cityList = CommonUtil.getListCity();
		if (cityList != null) {
			int len = cityList.size();
			data_cityName = new String[len];
			data_cityShortName = new String[len];
			for (int i = 0; i < len; i++) {
				data_cityName[i] = cityList.get(i).getName();
				String shortName =  cityList.get(i).getsName();
				// A short name of "bn" in either case is replaced by a fixed code; all others are
				// kept as loaded.
				if("bn".equals(shortName)||"BN".equals(shortName))
				{
					data_cityShortName[i] = "xsbn";
				}else{
					data_cityShortName[i] = shortName;
				}
				
			}
		}
	}
}
