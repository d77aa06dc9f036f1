/*
 * Shows a single-choice list of strings passed in the intent and returns the chosen one to the
 * caller as the "selected_content" extra. onCreate builds ContentItem entries, marking the one
 * equal to "default_value", or the first one when no default is given, and ContentAdapter draws
 * each row with a check mark on selected items. Tapping a row or pressing back closes the screen.
 * A tap always returns that row, while back returns the current selection only if it is still
 * marked.
 */
package com.zentafen.android.my.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceContentActivity extends BaseActivity implements OnItemClickListener{

	/**
	 * Shares the activity's items list, so flag changes made in onItemClick appear after refresh.
	 */
	class ContentAdapter extends BaseAdapter{
		
		private Context context;
		private List<ContentItem> items;
		private int type;
		
		public ContentAdapter(Context ctx, List<ContentItem> l, int type){
			context = ctx;
			items = l;
			this.type = type;
		}
		@Override
		public int getCount() {
			return items.size();
		}

		private void refresh() {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows reuse the holder stored in their tag and skip the inflate and lookups.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_invoice_content_item, null);
				holder = new ViewHolder();
				holder.titleText = (TextView)convertView.findViewById(R.id.invoice_content_txtview);
				holder.checkMark = (ImageView)convertView.findViewById(R.id.mark_imgView);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			
			ContentItem item = items.get(position);
			// INVISIBLE rather than GONE keeps the mark's space, so unselected rows keep the same
			// layout.
			if(item.selected)
				holder.checkMark.setVisibility(View.VISIBLE);
			else
				holder.checkMark.setVisibility(View.INVISIBLE);
			
			String itemStr = "";
			// Recharge rows get a yuan suffix, so "50" shows as "50元"; invoice rows and any other
			// type show the text unchanged.
			if(TYPE_RECHARGE == type)
				itemStr = String.format("%s元", item.content);
			else if(TYPE_INVOICE == type)
				itemStr = item.content;
			else itemStr = item.content;
			holder.titleText.setText(itemStr);
			
			return convertView;
		}
		
		class ViewHolder{
			TextView titleText;
			ImageView checkMark;
		}
		
	}
	
	class ContentItem{
		private boolean selected = false;
		String content;
		public ContentItem(boolean selected,String content){
			this.selected = selected;
			this.content = content;
		}
	}
	
	public static final int TYPE_INVOICE = 1;
	public static final int TYPE_RECHARGE = 2;
	private ListView listView;
	private Context context;
	ContentAdapter adapter;
    ArrayList<ContentItem> items;
    /**
     * Index of the row treated as current; onItemClick and onBackPressed rely on it to find that
     * row.
     */
    int selectedIndex;
    private String defaultValue = "";
    private int contentType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_invoice_content);

		context = this;
		
		Intent intent = getIntent();
		if(intent != null){
			// A missing type gives 0, which matches neither constant, so the title is left
			// unchanged and rows show raw text.
			contentType = intent.getIntExtra("content_type", 0);
			defaultValue = intent.getStringExtra("default_value");
			
			items = new ArrayList<ContentItem>();
			
			List<String> contents = intent.getStringArrayListExtra("contents");
			
			// Without contents the list stays empty, and onBackPressed returns no result.
			if(contents != null){
				if(contentType == TYPE_RECHARGE){
					titleText.setText(getString(R.string.recharge_content_title));
				}else if(contentType == TYPE_INVOICE){
					titleText.setText(getString(R.string.invoice_content_title));
				}
				
				for(int i = 0; i < contents.size(); i++){
					// With no default, the first pass sets the default to contents[0] and marks
					// it, and later passes compare against that value. For example, ["a","b"] with
					// no default marks "a" only.
					if(TextUtils.isEmpty(defaultValue)){
						selectedIndex = 0;
						defaultValue = contents.get(0);
						items.add(new ContentItem(true, contents.get(i)));
					}else{					
						// Duplicate strings equal to the default are all marked, and selectedIndex
						// ends on the last one. A default that matches nothing leaves every row
						// unmarked with selectedIndex at 0.
						if(defaultValue.equals(contents.get(i))){
							selectedIndex = i;
							items.add(new ContentItem(true, contents.get(i)));
						}else{
							items.add(new ContentItem(false, contents.get(i)));
						}
					}
				}
			}
		}
		
		listView = (ListView)findViewById(R.id.contentlistview);
		listView.setOnItemClickListener(InvoiceContentActivity.this);
		backView.setOnClickListener(new BackClickListener(this));
		adapter = new ContentAdapter(context, items, contentType);
		listView.setAdapter(adapter);
	
	}
	
	@Override
	public void onBackPressed() {
		// The index is bounds-checked before use, and no result is set when the row is not marked,
		// so the caller then gets a cancelled result.
		if(items.size() > 0 && items.size() > selectedIndex && items.get(selectedIndex).selected)
			setResult(Activity.RESULT_OK, new Intent().putExtra("selected_content", items.get(selectedIndex).content));
		finish();
	}
	
	@Override
	protected void initViews() {
		
		
	}

	@Override
	protected void initData() {
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ContentItem item = items.get(position);
		// Tapping the marked row skips the swap but still returns it below; if no row was marked,
		// clearing row 0 has no effect.
		if(!item.selected){
			item.selected = true;
			items.get(selectedIndex).selected = false;
			adapter.refresh();
			selectedIndex = position;
		}
		
		String itemStr = item.content;
		
		setResult(Activity.RESULT_OK, new Intent().putExtra("selected_content", itemStr));
		finish();
		
	}

}
