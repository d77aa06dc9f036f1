/*
 * Shows a searchable list of cities given by the caller and passes the chosen entry to a select
 * listener. The caller builds the launching intent with createIntentWithCities, which stores the
 * list as a Serializable extra under allCity. onCreate reads that list back and hands it to a
 * CityListAdapter, whose filter narrows the list as filterCities is called with the typed keyword.
 * The back key and clickOutSide both set result 1 and finish.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.business.selectcity.CityListAdapter;
import com.zentafen.android.business.selectcity.CityListAdapter.CitySelectListener;
import com.zentafen.android.model.CityEntry;

import java.io.Serializable;
import java.util.List;

public class SearchCityActivity extends BaseActivity2  {
	
	EditText searchEdit;
	TextView clearButton, cancelButton;
	ListView listView;
	private LinearLayout emptyLayout;
	
	CityListAdapter adapter;
	CitySelectListener cityListener = new SearchCityListener(this);
	
	private List<CityEntry> cities;

	private static Intent createIntent(Activity activity) {
		return new Intent(activity, SearchCityActivity.class);
	}

	public static Intent createIntentWithCities(Activity activity, List<CityEntry> cities) {
		Intent intent = createIntent(activity);
		// The cast throws ClassCastException when the given List implementation is not
		// Serializable; an ArrayList passes.
		intent.putExtra("allCity", (Serializable)cities);
		return intent;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initContent();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed here; every other key goes to the default handling, and
		// that handling's result is returned.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1); //1 means cancel
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
    
    private void initContent() {
    	setContentView(R.layout.layout_search_city);
    	findViews(); 
    	bindListeners();
    	loadCities();
    }
    
    private void findViews() {
		listView = (ListView) findViewById(R.id.listview);
		searchEdit = (EditText) findViewById(R.id.et_search_address);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		cancelButton = (TextView) findViewById(R.id.tv_cancle);
		
		initEmptyView();
	}
    
    private void bindListeners(){
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}
    
	protected void loadCities() {
		Bundle args = getIntent().getExtras();
		// The activity must be launched with the allCity extra, because getExtras returns null for
		// an intent without extras.
		cities = (List<CityEntry>) args.getSerializable("allCity");
		adapter = new CityListAdapter(LayoutInflater.from(this),
				cityListener);
		adapter.setCities(cities);
		// findViews has to run before this method, so emptyLayout is already found when it is
		// handed to the adapter.
		adapter.setEmptyView(emptyLayout);
		listView.setAdapter(adapter);
	}
	
	public void clickOutSide(View v){
		setResult(1); //1 means cancel
		finish();
	}
	
	final void filterCities(String keyword){
		// Android's Filter runs asynchronously, so the list changes after this call has returned,
		// not during it.
		adapter.getFilter().filter(keyword);
	}
	
	private void initEmptyView() {
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
		emptyLayout.setVisibility(View.GONE);
	}
	
	final void hideEmptyView() {
		// The null check covers calls that arrive before initEmptyView has found the layout.
		if (emptyLayout != null) {
			emptyLayout.setVisibility(View.GONE);
		}
	}

}
