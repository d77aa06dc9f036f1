/*
 * Lets the user pick one string from the list passed under "list_data". The current choice comes
 * from "selected_item", and the chosen string goes back under that same key. A tap returns the
 * picked entry with RESULT_OK and finishes, while the back arrow finishes without setting a
 * result.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;

public class SelectInvoiceTypeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Key for the list of choices; InvoiceEditActivity passes its invoiceContents under it.
	 */
	public static String extraListData = "list_data";
	/**
	 * Used both for the preselected item in the launching intent and for the picked item in the
	 * result.
	 */
	public static String extraSelectedItem = "selected_item";
	private ArrayList<String> contentList;
	private String selectedItem;
	private TypeAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_invoice_type);
		// Runs before initViews, because the adapter reads contentList as soon as it is attached.
		loadExtras();
		initViews();
	}

	protected void initViews() {
		titleText.setText("发票内容");
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setBackgroundResource(R.drawable.back_arrow_normal);
		leftImage.setOnClickListener(this);

		ListView listView = (ListView)findViewById(R.id.list_view);
		adapter = new TypeAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	protected void loadExtras() {
		contentList = (ArrayList<String>)getIntent().getSerializableExtra(extraListData);
		selectedItem = getIntent().getStringExtra(extraSelectedItem);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_left:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedItem = contentList.get(position);
		// The list is refreshed to move the mark before the activity finishes with the result.
		adapter.notifyDataSetChanged();

		Intent intent = new Intent();
		intent.putExtra(extraSelectedItem, selectedItem);
		setResult(RESULT_OK, intent);
		finish();
	}

	class TypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return contentList.size();
		}

		@Override
		public Object getItem(int position) {
			return contentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TypeViewHolder holder = null; 
			if (convertView == null) {
				// Inflated against the parent without attaching, so the parent's layout params
				// apply to the row.
				convertView = LayoutInflater.from(SelectInvoiceTypeActivity.this).inflate(R.layout.layout_airport_item, parent, false);
				holder = new TypeViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.airport_item_txt);
				holder.mark = (ImageButton) convertView.findViewById(R.id.airport_item_img);
				convertView.setTag(holder);
			} else {
				holder = (TypeViewHolder) convertView.getTag();
			}
			holder.text.setText(contentList.get(position));
			// The mark is visible only on rows whose text equals selectedItem, so equal strings
			// are all marked. Other rows use GONE and take no space.
			holder.mark.setVisibility(contentList.get(position).equals(selectedItem) ? View.VISIBLE : View.GONE);
			return convertView;
		}

		private class TypeViewHolder {
			public TextView text;
			public ImageButton mark;
		}
	}

}
