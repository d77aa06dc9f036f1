/*
 * Shows a single-choice list of strings taken from the "contents" extra and returns the chosen one
 * as the "selected_content" result. The entry equal to "default_value" starts marked, or the first
 * entry if no default is given. A content_type of 1 or 2 picks the title, and type 2 also shows
 * each entry with a 元 suffix. Tapping a row returns that row at once, and back returns whichever
 * row is marked.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceContentActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private Context context;
	ArrayList<ContentItem> contents;
	/**
	 * Index of the marked row in contents; onBackPressed reads it, and onItemClick updates it.
	 */
	int selectedIndex;
	ContentAdapter adapter;
	private ListView listView;
	private String defaultValue = "";
	private int contentType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);      
		setContentView(R.layout.layout_invoice_content);
		context = this;
		Intent intent = getIntent();
		if(intent != null){
			contentType = intent.getIntExtra("content_type", 0);
			defaultValue = intent.getStringExtra("default_value");
			contents = new ArrayList<ContentItem>();
			List<String> list = intent.getStringArrayListExtra("contents");
			if(list != null){
			    if(contentType == 2){
			    	titleText.setText(getString(R.string.recharge_content_title));
			    }else if(contentType == 1){
			        titleText.setText(getString(R.string.invoice_content_title));
			    }
				// Example: with list ["A","B","C"] and default "B", only B is marked and
				// selectedIndex is 1. If the default is "X", no row is marked and selectedIndex
				// stays 0, so back returns no result. If there is no default, index 0 becomes the
				// default on the first pass.
				for(int i = 0; i < list.size(); i ++){
					if(TextUtils.isEmpty(defaultValue)){
						selectedIndex = 0;
						defaultValue = list.get(0);
						contents.add(new ContentItem(true, list.get(i)));
					}else if(defaultValue.equals(list.get(i))){
						selectedIndex = i;
						contents.add(new ContentItem(true, list.get(i)));
					}else{
						contents.add(new ContentItem(false, list.get(i)));
					}
				}
			}
		}
		listView = (ListView)findViewById(R.id.contentlistview);
		listView.setOnItemClickListener(this);
		backLayout.setOnClickListener(new ContentClickListener(this));
		adapter = new ContentAdapter(context, contents, contentType);
		listView.setAdapter(adapter);
	}

	@Override
    public void onBackPressed() {
		// With an empty list or no marked row no result is set, so the caller sees RESULT_CANCELED.
		// Otherwise the marked entry at selectedIndex is returned.
		if(contents.size() > 0 && contents.size() > selectedIndex && contents.get(selectedIndex).selected){
			setResult(RESULT_OK, new Intent().putExtra("selected_content", contents.get(selectedIndex).content));
		}
		finish();
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The old mark is cleared before selectedIndex moves to the tapped row. If no row was
		// marked, clearing row selectedIndex changes nothing.
		ContentItem item = contents.get(position);
		if(!item.selected){
			item.selected = true;
			contents.get(selectedIndex).selected = false;
			adapter.refresh();
			selectedIndex = position;
		}
		String content = item.content;
		// The raw string is returned; the 元 suffix shown for type 2 is added only for display.
		setResult(RESULT_OK, new Intent().putExtra("selected_content", content));
		finish();
	}
	
	class ContentAdapter extends BaseAdapter{
		private Context context;
		private List<ContentItem> items;
		private int contentType;
		
		public ContentAdapter(Context context, List<ContentItem> items, int contentType) {
			this.context = context;
			this.items = items;
			this.contentType = contentType;
		}
		@Override
		public int getCount() {
			return items.size();
		}

		private void refresh(){
			notifyDataSetChanged();
		}
		
		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ContentViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_invoice_content_item, null);
				holder = new ContentViewHolder();
				holder.text = (TextView)convertView.findViewById(R.id.invoice_content_txtview);
				holder.mark = (ImageView)convertView.findViewById(R.id.mark_imgView);
				convertView.setTag(holder);
			}else{
				holder = (ContentViewHolder)convertView.getTag();
			}
			
			ContentItem item = items.get(position);
			if(item.selected){
				holder.mark.setVisibility(View.VISIBLE);
			}else{
				holder.mark.setVisibility(View.INVISIBLE);
			}
			String show = item.content;
			// For type 2, content "100" is shown as "100元". Type 1 and any other type show the
			// string as is.
			if(2 == contentType){
				show = String.format("%s元", item.content);
			}else if(1 == contentType){
				show = item.content;
			}
			holder.text.setText(show);
			return convertView;
		}
		
		class ContentViewHolder{
			TextView text;
			ImageView mark;
		}
		
	}
	
	
	class ContentItem{
		/**
		 * onCreate sets this from default_value, and onItemClick moves it to the tapped row.
		 */
		private boolean selected = false;
		String content;
		public ContentItem(boolean isSelected, String content){
			this.selected = isSelected;
			this.content = content;
		}
	}
}
