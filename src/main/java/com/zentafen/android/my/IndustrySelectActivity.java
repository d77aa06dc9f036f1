/*
 * Shows a list of industries, marks the one passed in by the caller, and returns the tapped row's
 * id and name as the activity result. A caller builds the launch intent with newIntent. onCreate
 * then sets up the title bar, binds the list view and calls initData, which gets its data from
 * getIndustries. getIndustries caches the list in the industries field and, while that field is
 * null, starts an HTTP request whose response goes to IndustryListener. IndustryAdapter compares
 * each row's id with the preselected id to show the marker, and onItemClick writes the choice back
 * and finishes.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.optional.dev.prefs.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndustrySelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private static final String TAG = IndustrySelectActivity.class.getSimpleName();
	private ListView listView;
	private IndustrySelectActivity.IndustryAdapter adapter;
	
	/**
	 * The "industry_id" extra is added only for a non-null, non-empty id, so an empty id reaches
	 * initData as null and no row is marked.
	 */
	public static final Intent newIntent(Context context, String industryId) {
		Intent intent = new Intent(context, IndustrySelectActivity.class);
		if (industryId != null && !industryId.equals("")) {
			intent.putExtra("industry_id", industryId);
		}
		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_select);
		context = this;
		setupTitleBar();
		initViews();
		initData();
	}
	
	public void setupTitleBar() {
		titleText.setText("行业");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);
		rightButton.setText("确定");
		rightButton.setVisibility(View.INVISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setTextColor(this.getResources().getColorStateList(R.color.red));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list_industry);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		String oldId = getIntent().getStringExtra("industry_id");
		List<IndustryItem> data = getIndustries();
		// When getIndustries still returns null, no adapter is set and the list stays empty.
		if (data != null) {
			// Both resource ids are 0 because getView inflates its own row layout and never lets
			// ArrayAdapter use them.
			adapter = new IndustryAdapter(this, 0, 0, oldId);
			adapter.addAll(data);
			listView.setAdapter(adapter);
		}
	}
	
	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		// Only the back arrow has a case, and finishing here sets no result, so the caller
		// receives RESULT_CANCELED.
		switch (view.getId()) {
		case R.id.image_left:
			finish();
			break;
		
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		IndustryItem item = adapter.getItem(position);
		// The launching intent is reused as the result data, so its incoming "industry_id" is
		// replaced by the tapped one and "industry_name" is added beside it.
		Intent data = getIntent();
		if (item != null) {
			data.putExtra("industry_id", item.id);
			data.putExtra("industry_name", item.name);
		}
		this.setResult(Activity.RESULT_OK, data);
		this.finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public static class IndustryAdapter extends ArrayAdapter<IndustryItem> {
		private LayoutInflater inflater;
		private String selectedId;
		public IndustryAdapter(Context context, int resource, int textViewResourceId, String oldId) {
			super(context, resource, textViewResourceId);
			inflater = LayoutInflater.from(context);
			selectedId = oldId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_industryselect, null);
			}
			TextView tv_title = (TextView)convertView.findViewById(R.id.tv_industry_title);
			View statusView = convertView.findViewById(R.id.iv_industry_status);
			IndustryItem item = getItem(position);
			tv_title.setText(item.name);
			// Every row sets the marker explicitly because convertView may be recycled from a
			// marked row. With selectedId "5", only the row whose id is "5" shows it, and the
			// others stay INVISIBLE but keep their space.
			if (selectedId != null && selectedId.equals(item.id)) {
				statusView.setVisibility(View.VISIBLE);
			} else {
				statusView .setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}
	
	public static class IndustryItem {
		public String id;
		public String name;
		
		public static IndustryItem fromJson(JSONObject json) {
			if (json != null) {
				IndustryItem item = new IndustryItem();
				// optString yields an empty string for a missing key, so a parsed item never has a
				// null id or name.
				item.id = json.optString("industry_id");
				item.name = json.optString("industry_name");
				return item;
			}
			return null;
		}
		
		public static List<IndustryItem> listFromJson(JSONArray json) {
			if (json != null) {
				List<IndustryItem> items = new ArrayList<IndustryItem>();
				// Entries that are not JSON objects give null from optJSONObject and are skipped.
				// A null array returns null, and an empty one returns an empty list.
				for (int i = 0; i < json.length(); i++) {
					IndustryItem item = fromJson(json.optJSONObject(i));
					if (item != null) {
						items.add(item);
					}
				}
				return items;
			}
			return null;
		}
	}
	List<IndustryItem> industries;
	public List<IndustryItem> getIndustries() {
		if (industries == null) {
			loadIndustries();
		}
		return industries;
	}
	
	private void loadIndustries() {
		// Without a stored version the request sends "0", and the category id is always "2".
		String version = SharedPrefsUtil.getString(this, "industry_version", "0");
		Map<String, String> params = new HashMap<String, String>();
		params.put("category_id", "2");
		params.put("category_version", version);
		HttpRequestTask2 task = new HttpRequestTask2(new IndustryListener(this));
		task.setRequest(ApiUrls.INDUSTRY_URL, params);
		String[] args = {"get"};
		// run through the NBS agent when the task is an AsyncTask
		if (!(task instanceof AsyncTask)) {
			task.execute(args);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, args);
		}
	}
}
