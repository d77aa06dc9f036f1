/*
 * Shows the user's coupons fetched from the server and lets one be applied to a booking. onCreate
 * wires the list and the no-coupon link, then init shows a progress dialog and starts a request;
 * either callback closes the dialog. On success the JSON is parsed into couponLists and bound
 * through CouponAdapter; on failure a toast is shown and the screen closes. Tapping a row only
 * records its index in selected. The link opens a bottom popup whose confirm button leads to a
 * dialog that stores the chosen coupon id in the shared order entry and opens HomeActivity.
 */
package com.zentafen.android.ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.model.CouponEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;
import com.zentafen.android.utils.OtherZentafenProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优惠券界面
 */
public class CouponActivity extends  BaseActivity implements View.OnClickListener ,CommonService.CommonCallback{
	private static final String TAG=CouponActivity.class.getSimpleName();
	private ListView couponList;
	private CouponAdapter adapter;
	private List<CouponEntry> couponLists;
	private PopupWindow popupWindow;
	private TextView tv_call_phone_no_coupon;
	private View view_no_coupon;
	/**
	 * Index into couponLists of the last tapped row. It stays 0 until a row is tapped, so
	 * confirming without a tap uses the first coupon.
	 */
	private int selected;//选择的优惠券
	private String couponName;
	/**
	 * Used by CouponAdapter to inflate each row.
	 */
	public LayoutInflater inflater;//加载布局工具

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.account_coupon_info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		
		inflater = LayoutInflater.from(this);
		couponList = (ListView)findViewById(R.id.account_coupon_listview);
		couponList.setDivider(null);
		couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selected=position;
			}
		});

		tv_call_phone_no_coupon = (TextView) findViewById(R.id.tv_call_phone_on_coupon);
		tv_call_phone_no_coupon.setOnClickListener(this);
		
		view_no_coupon = findViewById(R.id.view_no_coupon);
		// Hidden at start and shown only when a successful load yields an empty list.
		view_no_coupon.setVisibility(View.GONE);
		
		initTitle();
		
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init(){
		// The progress dialog stays up until onCommonSuccess or onCommonFail closes it.
		OtherZentafenProgress.showProgress(this,"数据加载中请稍等");
		CommonService service=new CommonService(this,this);
		// The map stays empty, so the coupon request carries no parameters.
		Map<String, Object> params = new HashMap<String, Object>();
		String url="https://api.service.example/user/coupon";
		service.setRequestParams(url, params);
		service.start();
	}

	@Override
	public void onCommonSuccess(JSONObject obj) {
		OtherZentafenProgress.closeProgress();
		// Each success replaces the list and builds a new adapter, so the rows always reflect the
		// latest response.
		couponLists= CouponEntry.pareserJsonObject(obj);
		adapter = new CouponAdapter();
		couponList.setAdapter(adapter);
		if(couponLists.isEmpty()){
			view_no_coupon.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onCommonFail(String message) {
		Logger.e(TAG,message);
		OtherZentafenProgress.closeProgress();
		Toast.makeText(this,"加载失败请重试", Toast.LENGTH_SHORT).show();
		// Closing the screen after the toast returns the user to the previous screen instead of
		// leaving an empty list.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_call_phone_on_coupon:
			createPopupWindowForCall();
			break;
		case R.id.cancel:
			// The cancel and call buttons exist only in the popup view, so popupWindow has already
			// been assigned when these cases run.
			popupWindow.dismiss();
			break;
		case R.id.call:
			popupWindow.dismiss();
			// With nothing loaded, confirming only closes the popup.
			if(couponLists==null||couponLists.isEmpty()){
				break;
			}
			// Example: tapping the third row sets selected to 2, so this reads couponLists.get(2).
			couponName=couponLists.get(selected).getName();
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setMessage("<"+couponName+">"+"的优惠券已选择，点击“确定”选择服务开始预订用车。");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// selected is read again when the user confirms, so the id matches the row
					// named in the message.
					OrderComfirmInfoEntry.getinstance().setCoupon_id(couponLists.get(selected).getCoupon_id());
					Intent it=new Intent(CouponActivity.this,HomeActivity.class);
					it.putExtra("key", "selcar");
					CouponActivity.this.startActivity(it);		
				}
			}).show();
			break;
		case R.id.nav_back:
			this.finish();
			break;//退出界面
		// The next button is hidden in initView, but if it is clicked it also just closes the
		// screen.
		case R.id.nav_next:
			this.finish();
			break;
		default:
			break;
		}	
	}
	/**
	 * 弹出popupwindow选择是否确定预约
	 */
	private void createPopupWindowForCall() {
		// Each call inflates a fresh popup and replaces popupWindow, so the click handlers always
		// dismiss the most recent one.
		View popupView = getLayoutInflater().inflate(R.layout.popupview_call, null);
		Button call = (Button) popupView.findViewById(R.id.call);
		call.setOnClickListener(this);
		call.setText("使用优惠券");
		
		Button cancle = (Button) popupView.findViewById(R.id.cancel);
		cancle.setOnClickListener(this);	

		// The activity's window view is used only as the parent argument for showAtLocation.
		View showView = getWindow().getDecorView();
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
	}
	
	@Override
	protected void initView() {
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_btn_back));//给back按钮加了背景图

		mBtnNext.setVisibility(View.GONE);
		mBtnNext.setOnClickListener(this);

		mTvTitle.setText("优惠券");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}



	/**
	 * Rows are built straight from couponLists. getItem returns null and getItemId returns 0, so
	 * the click listener's position is the only index that is used.
	 */
	class CouponAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Reports 0 rows until a response has set couponLists.
			return couponLists==null?0:couponLists.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// If binding throws, the exception is printed and the row is returned as far as it was bound.
			View view=null;
			try {
				ViewHolder holder;
				// A new row is inflated only when there is no view to reuse. A reused view keeps
				// its ViewHolder in the tag, which avoids repeated findViewById calls.
				if(convertView==null){
					convertView = inflater.inflate(R.layout.account_coupon_item, null);
					holder=new ViewHolder();
					holder.tvName=(TextView) convertView.findViewById(R.id.coupon_main_tv_name);
					holder.tvValidTime=(TextView) convertView.findViewById(R.id.coupon_main_tv_valid_time);
					holder.tvAmount =  (TextView) convertView.findViewById(R.id.coupon_main_tv_amount);
					holder.tvOther=(TextView) convertView.findViewById(R.id.coupon_main_tv_other);
					holder.tvOtherNmae=(TextView) convertView.findViewById(R.id.coupon_main_tv_other_name);
					holder.layout=(LinearLayout) convertView.findViewById(R.id.coupon_main_layout);
					holder.image=(ImageView) convertView.findViewById(R.id.coupon_main_image_new);
					convertView.setTag(holder);
				}else{
				holder=(ViewHolder)convertView.getTag();
				}
				holder.tvName.setText(couponLists.get(position).getName());
				// end_time is in seconds and is scaled to milliseconds as a long before
				// formatting, so the multiplication cannot overflow an int.
				holder.tvValidTime.setText(DateUtil.secondToDate(couponLists.get(position).getEnd_time()*1000L));
				// A null facevalue counts as 0; a non-numeric facevalue throws here, and the rest
				// of the row is not bound.
				String fv=couponLists.get(position).getFacevalue();
				int facevalue=fv==null?0:Integer.valueOf(fv);
				// The amount and background are chosen by value and discount. For example,
				// facevalue 30 with discount 0 gives the small voucher style, 80 with discount 0
				// gives the large one, and 0 with discount 15 shows "15%" and "OFF". When
				// facevalue is above 0 and discount is also above 0, no branch matches, and these
				// views keep whatever they already held.
				if (facevalue<=50&& couponLists.get(position).getDiscount()==0) {
					holder.tvAmount.setBackgroundResource(R.drawable.coupon_main_amount_incloud_50);
					holder.layout.setBackgroundResource(R.drawable.coupon_main_bg_incloud_50);
					holder.tvAmount.setText(couponLists.get(position).getFacevalue()==null?"0":couponLists.get(position).getFacevalue());
					holder.tvOtherNmae.setText("代金券");
					holder.tvOther.setText("元");
				}else if (facevalue>50&& couponLists.get(position).getDiscount()==0) {
					holder.tvAmount.setBackgroundResource(R.drawable.coupon_main_amount);
					holder.layout.setBackgroundResource(R.drawable.coupon_main_bg);
					holder.tvAmount.setText(couponLists.get(position).getFacevalue()==null?"0":couponLists.get(position).getFacevalue());
					holder.tvOtherNmae.setText("代金券");
					holder.tvOther.setText("元");
				}else if (facevalue==0&& couponLists.get(position).getDiscount()>0) {
					holder.tvAmount.setBackgroundResource(R.drawable.coupon_main_amount_zhekou);
					holder.layout.setBackgroundResource(R.drawable.coupon_main_bg_zhekou);
					holder.tvAmount.setText(new StringBuilder().append(couponLists.get(position).getDiscount()).append("%").toString());
					holder.tvOtherNmae.setText("折扣券");
					holder.tvOther.setText("OFF");
				}
				
				
				long currentTime=DateUtil.getTimeStemp2(DateUtil.getCurData2());//获取当时的时间戳
				long time=couponLists.get(position).getReceive_time();//获取领取的时间戳
				// receive_time is in seconds, so it is multiplied by 1000 to compare it with
				// currentTime.
				long between=currentTime-time*1000;
				// 1000*60*60*24 is 86,400,000, one day in milliseconds. The new-coupon image shows
				// only for coupons received within the last day.
				if (between>1000*60*60*24) {
					holder.image.setVisibility(View.GONE);
				}else {
					holder.image.setVisibility(View.VISIBLE);
				}
				
				view=convertView;
			} catch (Exception e) {
				e.printStackTrace();
				view=convertView;
			}
			return view;
		}

	}
	/**
	 * Holds a row's child views so that a reused row can be rebound without looking them up again.
	 */
	private class ViewHolder{
		private TextView tvName;
		private TextView tvValidTime;
		private TextView tvAmount;
		private TextView tvOther;
		private TextView tvOtherNmae;
		private LinearLayout layout;
		private ImageView image;
	}
}
