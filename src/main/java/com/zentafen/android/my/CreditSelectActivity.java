/*
 * Lists the banks from BankRepository, each with its name and an icon loaded by bank code. Only a
 * tap on the first row does anything, opening TestAuthWebview, and the left title button finishes
 * the screen.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.zentafen.android.bank.BankInfo;
import com.zentafen.android.bank.BankRepository;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CreditSelectActivity extends BaseActivity implements View.OnClickListener{

	private ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_select);
		initViews();
	}
	
	protected void initViews(){
		subtitleView.setText("");
		titleView.setText("信用卡");
		
		leftButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.lv_credit_select);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
				//选择第一个银行
				if(position == 0){
					Intent intent = new Intent(CreditSelectActivity.this, TestAuthWebview.class);
					startActivity(intent);
				}
			}
		});
		
		// The list is fetched before the adapter exists and handed to it after setAdapter.
		// notifyDataSetChanged then redraws with it.
		List<BankInfo> bankList  = BankRepository.getBanks();
		AppLog.info("menu", "............." +  bankList);
		BankListAdapter bankListAdapter = new BankListAdapter(this);
		
		listView.setAdapter(bankListAdapter);
		
		bankListAdapter.setBanks(bankList);
		bankListAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.button_left:
				finish();
				break;
		}
	}
	
	public class BankListAdapter extends BaseAdapter {
		
		private List<BankInfo> bankList = new ArrayList<BankInfo>();
		private Context context;
		private LayoutInflater inflater;
		
		public BankListAdapter(Context ctx) {
			this.context =  ctx;
			this.inflater = LayoutInflater.from(this.context);
		}
		
		/**
		 * Stores the given list reference as-is, replacing the empty default list.
		 */
		public void setBanks(List<BankInfo> banks){
			this.bankList  = banks;
		}

		@Override
		public int getCount() {
			return this.bankList.size();
		}

		@Override
		public Object getItem(int position) {
			return this.bankList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A row is inflated only when convertView is null; its views are cached in a
		 * BankViewHolder stored as the tag, and recycled rows reuse them.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BankViewHolder holder;
			if(convertView == null){
				holder = new BankViewHolder();
				convertView = inflater.inflate(R.layout.credit_select_item, null);
				
				holder.nameView = (TextView)convertView.findViewById(R.id.tv_credit_select_name);
				holder.iconView = (ImageView)convertView.findViewById(R.id.iv_credit_select_icon);
				convertView.setTag(holder);
			} else{
				holder = (BankViewHolder)convertView.getTag();
			}
			
			holder.nameView.setText(this.bankList.get(position).getName());
			
			// The icon URL is built from the bank's code plus ".png?1". When a download finishes,
			// the callback redraws the whole list, so getView calls loadBitmap again for each
			// visible row.
			Bitmap cachedBitmap = ImageLoader2.loadBitmap(new ImageLoader2.DownloadFinishCallback() {
				@Override
				public void onDLFinishCallback(Bitmap bitmap) {
					notifyDataSetChanged();
				}
			}, holder.iconView, "http://img.example/images/app/m/bank/" + this.bankList.get(position).getCode() + ".png?1", R.drawable.my_nav1_black);
			holder.iconView.setImageBitmap(cachedBitmap);
			return convertView;
		}	
	}
	
	/**
	 * Declared static, so a holder keeps no reference to the enclosing activity.
	 */
	static class BankViewHolder {
		public TextView nameView;
		public ImageView iconView;
	}
}
