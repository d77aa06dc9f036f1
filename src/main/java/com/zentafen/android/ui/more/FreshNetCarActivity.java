/*
 * Runs the same retry flow as FreshNetActivity but is built on BaseActivity, whose title bar
 * fields this class configures. The back slot becomes a call button that opens the call popup, a
 * title is set, and the next button is hidden. On retry with a network it opens HomeActivity with
 * the "have_net_car" key; without one it shows a message through displayMsg.
 */
package com.zentafen.android.ui.more;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.NetUtil;

public class FreshNetCarActivity extends BaseActivity implements OnClickListener {

	private Button btnFresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fresh_net);
		initParentTitle();
		// The retry button is looked up after setContentView, since findViewById needs the
		// inflated layout.
		btnFresh = (Button) findViewById(R.id.btn_fresh_net);
		btnFresh.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// The back button gets this listener and a call background with no text, so a tap on it
		// reaches the nav_back case in onClick and opens the call popup.
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setOnClickListener(this);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_call);
		mBtnBack.setText("");
		mTvTitle.setText("选择车型");
		// The next button is hidden, so the background and text set on it below do not show.
		mBtnNext.setVisibility(View.GONE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText("北京");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fresh_net:
			if (NetUtil.checkNet(this)) {
				Intent mIntent = new Intent(this,HomeActivity.class);
				mIntent.putExtra("key", "have_net_car");
				startActivity(mIntent);
			}else {
				displayMsg("网络不可用");
			}
			break;
		case R.id.cancel:
			// The cancel and call clicks come only from the popup's buttons, which are wired in
			// createPopupWindowForCall before it is shown, so popupWindow is set by then.
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(FreshNetCarActivity.this, "400-0000-000");
			popupWindow.dismiss();
			break;
		case R.id.nav_back:
			createPopupWindowForCall();
			break;

		default:
			break;
		}
	}
	
	private PopupWindow popupWindow ;
	
	private void createPopupWindowForCall(){
		View  contentView = getLayoutInflater().inflate(R.layout.popupview_call, null);
		contentView.findViewById(R.id.call).setOnClickListener(this);
		contentView.findViewById(R.id.cancel).setOnClickListener(this);
		
		// A fresh order_main view is inflated only to anchor the popup at the bottom, and outside
		// touches do not dismiss it.
		View showView = getLayoutInflater().inflate(R.layout.order_main, null);
		popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0 , 0);

	}
	
	
}
