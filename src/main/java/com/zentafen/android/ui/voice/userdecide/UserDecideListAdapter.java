/*
 * Binds a list of UserDecideData rows into the user_decide_list_item layout, one row per entry.
 * getView inflates a row only when no recycled view is given. It caches the row's child views in a
 * ViewHolder set as the row's tag, and the five star images in a SubHolder set as the tag of the
 * star container. On every call it then fills the text, the stars, the button background and a
 * styled count. setList swaps the backing list and redraws, and a tap on a row's button reports
 * that row's position to the callback given at construction.
 */
package com.zentafen.android.ui.voice.userdecide;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ui.userdecide.StringStyleUtil;

import java.util.ArrayList;

public class UserDecideListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Backing rows. The constructor or setList may replace this with null, which getCount treats
	 * as empty.
	 */
	private ArrayList<UserDecideData> list = new ArrayList<UserDecideData>();
	/**
	 * Receives button taps by row position. It is called from the click listener with no null
	 * check, so it must be non-null by the time a button is tapped.
	 */
	private UserDecideCallBack callback;

	public UserDecideListAdapter(Context ctx,
			ArrayList<UserDecideData> list,UserDecideCallBack callback) {
		this.inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;
		this.callback = callback;
	}

	/**
	 * Replaces the list reference rather than copying entries, so later changes to the passed list
	 * show on the next redraw. notifyDataSetChanged makes the list view rebind its visible rows.
	 */
	public void setList(ArrayList<UserDecideData> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view never calls getView against it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Caches a row's child views so recycled rows skip findViewById. It is stored as the row
	 * view's tag.
	 */
	static class ViewHolder {
		public ImageView  chexingImg;
		public TextView   chexingText;
		public TextView   sijiText;
		public TextView   juliText;
		public TextView   timeText;
		public TextView   priceJuli;
		public TextView   priceTime;
		public TextView   mixSentcarReceived;
        public Button     btnSubmit;
        public LinearLayout siji_img_pingfen;
	}
	
	/**
	 * Caches the five star images found inside the siji_img_pingfen container. It is stored as
	 * that container's tag, not the row's.
	 */
	static class SubHolder {
		public ImageView img_xing1;
		public ImageView img_xing2;
		public ImageView img_xing3;
		public ImageView img_xing4;
		public ImageView img_xing5;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final UserDecideData item = list.get(position);
		if (item != null) {
			ViewHolder viewHolder= null;
			SubHolder subHolder = null;
			// Only a fresh row is inflated and looked up. A recycled convertView already carries
			// both holders in its tags from this branch.
			if (convertView == null) {
			    convertView = inflater.inflate(R.layout.user_decide_list_item, null);
			    viewHolder = new ViewHolder();
			    subHolder = new SubHolder();
			    viewHolder.siji_img_pingfen = (LinearLayout) convertView
						.findViewById(R.id.siji_img_xingji);
			    viewHolder.btnSubmit = (Button) convertView
						.findViewById(R.id.btn_user_decide_submit);
			    viewHolder.chexingImg = (ImageView) convertView.findViewById(R.id.chexing_img);
			    viewHolder.chexingText = (TextView) convertView.findViewById(R.id.chexing_name);
			    viewHolder.sijiText = (TextView)  convertView.findViewById(R.id.siji_name);
			    viewHolder.juliText = (TextView)  convertView.findViewById(R.id.juli_juli);
			    viewHolder.timeText = (TextView)  convertView.findViewById(R.id.time_shijian);
			    viewHolder.priceJuli = (TextView) convertView.findViewById(R.id.price_juli);
			    viewHolder.priceTime = (TextView) convertView.findViewById(R.id.price_time);
			    viewHolder.mixSentcarReceived = (TextView) convertView.findViewById(R.id.user_decide_received);
			    subHolder.img_xing1 = (ImageView) viewHolder.siji_img_pingfen
						.findViewById(R.id.img_xing_001);
				subHolder.img_xing2 = (ImageView) viewHolder.siji_img_pingfen
						.findViewById(R.id.img_xing_002);
				subHolder.img_xing3 = (ImageView) viewHolder.siji_img_pingfen
						.findViewById(R.id.img_xing_003);
				subHolder.img_xing4 = (ImageView) viewHolder.siji_img_pingfen
						.findViewById(R.id.img_xing_004);
				subHolder.img_xing5 = (ImageView) viewHolder.siji_img_pingfen
						.findViewById(R.id.img_xing_005);
				// The star holder rides on the container's tag because the row's own tag already
				// holds the ViewHolder.
				viewHolder.siji_img_pingfen.setTag(subHolder);
			    convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
				subHolder = (SubHolder) viewHolder.siji_img_pingfen.getTag();
			}
			// The listener is set again on every bind, so a recycled button reports the current
			// position rather than the one it was first built for.
			viewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					callback.onClickItemButton(position);
				}
			});
			viewHolder.chexingImg.setBackgroundResource(item.getChexingImg());
			viewHolder.chexingText.setText(item.getBrand());
			viewHolder.sijiText.setText(item.getName());;
			// The (int) cast drops any fraction, so a distance of 3.8 shows as 3 followed by a
			// unit suffix.
			viewHolder.juliText.setText((int)item.getCarDistance()+"公里");
			viewHolder.timeText.setText("约"+(int)item.getCarTime()+"分钟");
			viewHolder.priceJuli.setText(Html.fromHtml(item.getPer_km()));
			viewHolder.priceTime.setText(Html.fromHtml(item.getPer_hour()));
			// Each branch sets all five stars, so a recycled row never keeps stars from an earlier
			// item. A score of 5 or more fills all five stars. A score of 3 takes the score > 2
			// branch and fills the first three. A score of 0 or below fills none.
			int score=item.getScore();
			if(score>4){
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_press);
			}
			else if (score > 3) {
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
			} else if (score > 2) {
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
			} else if (score > 1) {
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
			} else if (score > 0) {
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
			} else {
				subHolder.img_xing1.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing2.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
				subHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
			}
			// Only the value 1 picks the served background; any other value gets the default one.
			if(item.getIs_served()==1){
				viewHolder.btnSubmit.setBackgroundResource(R.drawable.xml_btn_decide_list_right_is_served);
			}else{
				viewHolder.btnSubmit.setBackgroundResource(R.drawable.xml_btn_decide_list_right);
			}
			int recent_accepted_count=item.getRecent_accepted_count();
			// The count sits between a fixed prefix and suffix, and only the number is styled red
			// through StringStyleUtil.
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			stringBuilder.clear();
			stringBuilder.append("最近接单 ");
			stringBuilder.append(StringStyleUtil.getSpannableString(""+recent_accepted_count, 1.0f, Color.RED));
			stringBuilder.append(" 次");
			viewHolder.mixSentcarReceived.setText(stringBuilder);
		}
		return convertView;
	}
}
