/*
 * Binds a list of OrderEntry objects to list rows, one inflated order_list_item row per entry.
 * getView reuses recycled rows through a ViewHolder kept as the row's tag. It then fills the row
 * from the entry at that position: a status label, the order number, the product type, a shortened
 * pick-up place, an optional amount and an optional rating area. The constructor keeps the
 * caller's list by reference, so the count and rows follow whatever that list holds when the list
 * view next asks.
 */
package com.zentafen.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.model.OrderStatus;
import com.zentafen.android.utils.Logger;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private final String TAG = OrderListAdapter.class.getSimpleName();
	private List<OrderEntry> data;
	private LayoutInflater mInflater;
	private Context context;
	
	
	public OrderListAdapter(Context context,List<OrderEntry> data){
		this.data = data;
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions themselves, so they stay stable only while the list is not
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// A null convertView means no row can be recycled, so one is inflated and its child views
		// are cached in a holder; later binds then skip findViewById.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.order_list_item, null);
			mHolder = new ViewHolder();
			mHolder.mLayoutAppraise   = (LinearLayout) convertView.findViewById(R.id.appraise);
			mHolder.mRatingBar   = (RatingBar) convertView.findViewById(R.id.ratingBar);
			mHolder.mTvOrderState  =  (TextView)convertView.findViewById(R.id.orderState);
			mHolder.mTvOrderId = (TextView)convertView.findViewById(R.id.orderId);
			mHolder.mTvAppState = (TextView)convertView.findViewById(R.id.appstate);
			mHolder.mTvOrderType = (TextView)convertView.findViewById(R.id.orderType);
			mHolder.mTvAddress = (TextView)convertView.findViewById(R.id.address);
			mHolder.mTvAmount = (TextView)convertView.findViewById(R.id.amount);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder)convertView.getTag();
		}
		OrderEntry mTempOrderEntry = data.get(position);
		
		String mStartPosition = mTempOrderEntry.getStartPosition();
		// Pick-up places longer than 9 characters are cut to their first 9 plus "...", so a
		// 12-character place shows as 9 characters and the ellipsis; the entry's start position
		// must not be null.
		if(mStartPosition.length() > 9){
			mStartPosition = mStartPosition.substring(0, 9) + "...";
		}
		// Each status value from 1 to 8 picks a coloured label, most of them using the status's
		// own text. Any other value sets no text, so a recycled row keeps the label it showed
		// before.
		switch(mTempOrderEntry.getStatus().getValue()){
			case 1:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#9c1400>未确认订单</font> ")));
				break;
			case 2:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#449fcb>" + mTempOrderEntry.getStatus() + "</font> ")));
				break;
			case 3:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#449fcb>" + mTempOrderEntry.getStatus() +"</font> ")));
				break;
			case 4:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#449fcb>等待服务-已分配车辆</font> ")));
				
				break;
			case 5:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#449fcb>" + mTempOrderEntry.getStatus() +"</font> ")));
				break;
			case 6:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#6dba00>" + mTempOrderEntry.getStatus() +"</font> ")));
				break;
			case 7:
				// A status-7 order with money still to pay gets an unpaid suffix in orange; with
				// nothing to pay it is shown in red.
				if(mTempOrderEntry.getPayAmount() > 0){
					mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#e87400>"+ mTempOrderEntry.getStatus() +"-未付款</font> ")));
				}else{
					mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color='red'>" +  mTempOrderEntry.getStatus() + "</font> ")));
				}
				break;
			case 8:
				mHolder.mTvOrderState.setText(Html.fromHtml(("订单状态：" + "<font color=#9c1400>"+ mTempOrderEntry.getStatus() +"</font> ")));
				break;
		}
		
		
		mHolder.mTvOrderId.setText("订单编号：" + mTempOrderEntry.getServiceOrderId());
		
		mHolder.mTvOrderType.setText("订单类型：" + mTempOrderEntry.getProductType());
		mHolder.mTvAddress.setText("上车地点：" + mStartPosition); 
		Logger.d(TAG, " === :" + mTempOrderEntry.getTotalAmount());
		// Only a positive total is shown, formatted with two decimals, so 35.5 becomes 35.50.
		// Otherwise the amount view is hidden, which recycled rows need because it may have been
		// visible before.
		if(mTempOrderEntry.getTotalAmount() > 0){
			DecimalFormat df= new DecimalFormat(); 
	        String style="0.00";       
	        df.applyPattern(style);
	        mHolder.mTvAmount.setVisibility(View.VISIBLE);
	        mHolder.mTvAmount.setText("订单金额：￥" + df.format(mTempOrderEntry.getTotalAmount()));  
		}else{
			mHolder.mTvAmount.setVisibility(View.GONE);
		}
		// Visibility is set in each branch because the row may be recycled from another order with
		// a different rating state.
		if(mTempOrderEntry.getScore() > 0){
			mHolder.mLayoutAppraise.setVisibility(View.VISIBLE);
			mHolder.mRatingBar.setVisibility(View.VISIBLE);
			// The score is divided by 20 to get the rating, so a score of 80 gives a rating of 4.
			mHolder.mRatingBar.setRating(mTempOrderEntry.getScore()/20);
			mHolder.mTvAppState.setVisibility(View.GONE);
		}else{
			// Unscored orders at END_SERVICE with nothing left to pay show the area with the
			// app-state text instead of the bar; all other unscored orders hide the whole area.
			if(mTempOrderEntry.getStatus().equals(OrderStatus.END_SERVICE)){
				if(mTempOrderEntry.getPayAmount() == 0){
					mHolder.mLayoutAppraise.setVisibility(View.VISIBLE);
					mHolder.mRatingBar.setVisibility(View.GONE);
					mHolder.mTvAppState.setVisibility(View.VISIBLE);
				}else{
					mHolder.mLayoutAppraise.setVisibility(View.GONE);
				}
			}else{
				mHolder.mLayoutAppraise.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Caches a row's child views; one instance is created per inflated row and stored as that
	 * row's tag.
	 */
	private class ViewHolder{
		TextView mTvOrderState;
		TextView mTvOrderId;
		TextView mTvOrderType;
		TextView mTvAddress;
		TextView mTvAppState;
		TextView mTvAmount;
		RatingBar mRatingBar;
		LinearLayout mLayoutAppraise;
	}

}
