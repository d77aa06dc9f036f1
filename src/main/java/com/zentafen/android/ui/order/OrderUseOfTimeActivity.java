/*
 * Shows a read-only screen of an order's time details: boarding, alighting, usage length with
 * billed hours, booking time and, for RENT orders, booked length. onCreate reads an OrderEntry and
 * an OrderAmountDetailsEntry from the launching intent before init fills the rows, so both extras
 * must be present under those keys. Only the back button reacts to clicks.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderAmountDetailsEntry;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;
import com.zentafen.android.utils.DateUtil;

public class OrderUseOfTimeActivity extends Activity implements OnClickListener{
	
	private Button mBtnBack;
	private Button mBtnNext;
	
	private TextView mTvTitle;
	
	private DataLayoutOrderDetails dataLayout_end;
	private DataLayoutOrderDetails dataLayout_start;
	private DataLayoutOrderDetails dataLayout_use_time_length;
	private DataLayoutOrderDetails dataLayout_shiji;
	private DataLayoutOrderDetails dataLayout_yudingshichang;
	
	private OrderEntry entry;
	private OrderAmountDetailsEntry amount_entry;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and its layout set
		// afterwards, or the window rejects it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_details_use_of_time); 
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		// Both objects must be stored before init runs, because every row reads from them.
		entry = (OrderEntry) getIntent().getExtras().get("OrderEntry");
		amount_entry = (OrderAmountDetailsEntry) getIntent().getExtras().get("OrderAmountDetailsEntry");
		init();
		
	}
	
	@Override
	public void onClick(View v) {
		// Row clicks also arrive here but match no case, so only nav_back closes the screen.
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		default:
			break;
		} 
	}
	
	
	private void init(){
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);
		
		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);
		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mTvTitle.setText("时间信息");
		
		dataLayout_start= (DataLayoutOrderDetails) findViewById(R.id.use_of_time_start);
		dataLayout_start.setOnClickListenerMasterView(this, false);
		dataLayout_start.setTitleDataInfo("上车时间");
		dataLayout_start.setBackgroundResourceMasterView(0);
		dataLayout_start.setDataInfo(DateUtil.secondToStr(entry.getStartTime()),R.color.gray);

		dataLayout_end = (DataLayoutOrderDetails) findViewById(R.id.use_of_time_end);
		dataLayout_end.setOnClickListenerMasterView(this, false);
		dataLayout_end.setTitleDataInfo("下车时间");
		dataLayout_end.setBackgroundResourceMasterView(1);
		dataLayout_end.setDataInfo(DateUtil.secondToStr(entry.getEndTime()),R.color.gray);

		dataLayout_use_time_length = (DataLayoutOrderDetails) findViewById(R.id.use_of_time);
		dataLayout_use_time_length.setOnClickListenerMasterView(this, false);
		dataLayout_use_time_length.setTitleDataInfo("使用时长");
		dataLayout_use_time_length.setBackgroundResourceMasterView(2);
		// The end-minus-start difference is divided by 1000 before formatting, e.g. 5,400,000
		// gives 5400.
		long time_length=(entry.getEndTime()-entry.getStartTime())/1000;
		String time_length_str=DateUtil.misecodToString_three(time_length);
		dataLayout_use_time_length.setDataInfo(time_length_str,R.color.gray);
		// The billed hours come from the amount details, not from the measured difference, so the
		// two values can disagree.
		dataLayout_use_time_length.setDataInfo_right("(计费时长"+amount_entry.getTime_length_shiji()+"小时)",R.color.gray);
		
		dataLayout_shiji = (DataLayoutOrderDetails) findViewById(R.id.use_of_time_start_yuding);
		dataLayout_shiji.setOnClickListenerMasterView(this, false);
		dataLayout_shiji.setTitleDataInfo("预订时间");
		dataLayout_shiji.setBackgroundResourceMasterView(3);
		// ONCALL orders have no chosen start, so a fixed text replaces the expected start time.
		if(entry.getProductType() == ProductType.ONCALL){
			dataLayout_shiji.setDataInfo("马上用车",R.color.gray);
		}else{
			dataLayout_shiji.setDataInfo(DateUtil.secondToStr(entry.getExpectStartTime()),R.color.gray);
		}
		
		dataLayout_yudingshichang = (DataLayoutOrderDetails) findViewById(R.id.use_of_time_yudingshichang);
		dataLayout_yudingshichang.setOnClickListenerMasterView(this, false);
		dataLayout_yudingshichang.setTitleDataInfo("预订时长");
		dataLayout_yudingshichang.setBackgroundResourceMasterView(2);
		// The booked-length row exists only for RENT orders, and the booking row's background
		// index changes with it: 0 when the extra row follows, 3 when it is hidden.
		if(entry.getProductType() == ProductType.RENT){
			
			// Integer division by 3,600,000 drops partial hours, e.g. 5,400,000 shows "1小时".
			dataLayout_yudingshichang.setDataInfo(entry.getUseLength()/(3600000)+"小时",R.color.gray);
			dataLayout_yudingshichang.setVisibility(View.VISIBLE);
			dataLayout_shiji.setBackgroundResourceMasterView(0);
		}else{
			
			dataLayout_yudingshichang.setVisibility(View.GONE);
			dataLayout_shiji.setBackgroundResourceMasterView(3);
		}
		
		
		
	}

}
