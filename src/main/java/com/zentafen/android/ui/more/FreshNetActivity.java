/*
 * Offers a retry screen. Its button checks connectivity with NetUtil and, when a network is
 * available, opens HomeActivity with a key extra; otherwise a short toast says the network is
 * unavailable. A click on the nav_back id opens a bottom popup. The popup's call button dials a
 * fixed number and its cancel button closes the popup.
 */
package com.zentafen.android.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.NetUtil;

public class FreshNetActivity extends Activity implements OnClickListener {

	private Button btnFresh;
	private TextView mBtnBack, mBtnNext;
	private TextView tv_title;
    private String title = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fresh_net);
		Intent it=getIntent();
		// The launching intent must carry extras, or getExtras returns null and this line throws.
		title = it.getExtras().getString("title");

		btnFresh = (Button) findViewById(R.id.btn_fresh_net);
		btnFresh.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fresh_net:
			if (NetUtil.checkNet(FreshNetActivity.this)) {
				Intent mIntent = new Intent(this,HomeActivity.class);
				// The "have_net_order" value tells this screen's retry apart from
				// FreshNetCarActivity's, which sends "have_net_car".
				mIntent.putExtra("key", "have_net_order");
				startActivity(mIntent);
			}else {
				Toast.makeText(FreshNetActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.cancel:
			// The cancel and call buttons exist only inside the popup, so these cases run only
			// after createPopupWindowForCall has set popupWindow.
			popupWindow.dismiss();
			break;
		case R.id.call:
			CommonUtil.call(FreshNetActivity.this, "400-0000-000");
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
		
		// A newly inflated order_main view is used only as the anchor for showAtLocation; the
		// popup is focusable and outside touches do not close it.
		View showView = getLayoutInflater().inflate(R.layout.order_main, null);
		popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		popupWindow.setAnimationStyle(R.anim.account_edit_info);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0 , 0);

	}
	
	
}
