/*
 * Lets the user pick an order-cancellation reason, optionally type a free-text reason and choose
 * whether to blacklist the driver, then passes these to the presenter's check method. The
 * presenter is created in initData and calls back initCancelReason with the reason list. Tapping a
 * list item marks one entry checked and updates reason_id through the check listener. Intent
 * extras decide whether the blacklist tip appears and whether the user may leave: with isRelief,
 * which defaults to true, the back button is hidden and the system back key does nothing.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.Adapter.CancelReasonAdapter;
import com.zentafen.android.YDBiz.Order.OrderService.Model.CancelOrderReasonEntity;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.CancelReasonPresenter;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface.ICancelReasonPresenter;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;

import java.util.List;

public class CancelReasonActivity extends YCActivity implements View.OnClickListener, ICancelReasonView {
	private ICancelReasonPresenter cancelReasonPresenter;
	private ListView lv_cancel_reason;
	private EditText et_reason;
	private Button btn_submit;
	/**
	 * Starts at 102, the id sent if the user submits without tapping a row; each row tap
	 * overwrites it.
	 */
	private int reason_id = 102;
    private int add_black_driver = 0;//取消订单时，是否拉黑司机 0.代表没有点选ll_lahei, 1点选
    CancelReasonAdapter cancelReasonAdapter;//取消原因列表Adapter
    boolean isRelief;//是否免责取消
	private boolean isDriverCollected; // 该标志位是在当前订单是否被司机收藏过
	private LinearLayout llTipBlack;
	private LinearLayout ll_lahei;
	private CheckBox cb_lahei;
	/**
	 * Taken from the "orderId" extra and passed unchanged to every check call.
	 */
	private String order_id;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancel_reason_activity);
		YDSharePreference.getInstance().initFirstCreateOrderNumbers();
		initView();
		initData();
	}

	/*初始化数据*/
	protected void initData() {
		Intent intent = getIntent();
		// The presenter is built with this activity as both the context and the view that receives
		// initCancelReason.
		cancelReasonPresenter = new CancelReasonPresenter(this, this);
		cancelReasonPresenter.createCancelReasonData();
		order_id = intent.getStringExtra("orderId");
		isDriverCollected = intent.getBooleanExtra("driverCollected",false);
		boolean isBlackDriver = intent.getBooleanExtra("is_black",false);
		if(!isDriverCollected && !isBlackDriver) //如果司机已经收藏 或者 已将司机拉黑 则不显示拉黑弹窗标示
			llTipBlack.setVisibility(View.VISIBLE);
		else
			llTipBlack.setVisibility(View.GONE);
		// A missing extra counts as relief, which hides the back button.
		isRelief = intent.getBooleanExtra("isRelief", true);
		if (isRelief) {
			mBtnTitleLeft.setVisibility(View.GONE);
		} else {
			mBtnTitleLeft.setBackgroundResource(R.drawable.icon_back_black);
			mBtnTitleLeft.setVisibility(View.VISIBLE);
		}
	}


    /*按钮监听器*/
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.btn_submit:
			if (cancelReasonPresenter != null) {
				// The submit button and the editor send action make the same check call; the
				// blacklist flag goes as the string "0" or "1".
				cancelReasonPresenter.check(order_id, reason_id,
						VdsAgent.trackEditTextSilent(et_reason).toString(), String.valueOf(add_black_driver));
			}
			break;
		case R.id.button_left:
			if (cancelReasonPresenter != null) {
				cancelReasonPresenter.startActivityToMain();
			}
			break;
        case R.id.ll_lahei:
            // Flips the flag and the checkbox together so they stay in step; the checkbox itself
            // is driven only from here.
            if(add_black_driver == 0 ){
                cb_lahei.setChecked(true);
                add_black_driver = 1;
            }else if(add_black_driver == 1){
                cb_lahei.setChecked(false);
                add_black_driver = 0;
            }
            hideInputSoft();
            break;
		}
	}



    /*初始化界面*/
	@Override
	public void initCancelReason(final List<CancelOrderReasonEntity> cancelReasonEntityList) {
		//监听Item点击事件
		final CancelReasonAdapter.ICheckStatusChangeListener iCheckStatusChangeListener = new CancelReasonAdapter.ICheckStatusChangeListener() {
			@Override
			public void onCheckStatusChange(int check_id) {
				// For any reason other than 107, typed text is cleared, so free text is only kept
				// alongside that reason.
				reason_id = check_id;
				hideInputSoft();
				if (check_id != 107) {
					et_reason.setText("");
				}
			}
		};
		//Adapter
		cancelReasonAdapter = new CancelReasonAdapter(this, cancelReasonEntityList, iCheckStatusChangeListener);
		lv_cancel_reason.setAdapter(cancelReasonAdapter);
		lv_cancel_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Keeps the selection single: all entries are unchecked before the tapped one is
				// checked.
				for (CancelOrderReasonEntity cancelOrderReasonEntity : cancelReasonAdapter.getCancelReasonEntityList()) {
					cancelOrderReasonEntity.setChecked(false);
				}
				//Adapter刷新
				cancelReasonAdapter.getCancelReasonEntityList().get(position).setChecked(true);
				cancelReasonAdapter.notifyDataSetChanged();
				// Recomputes the list height after the refresh so all rows stay visible inside the
				// page.
				setListViewHeightBasedOnChildren(lv_cancel_reason);
				if (null != iCheckStatusChangeListener) {
					iCheckStatusChangeListener.onCheckStatusChange(cancelReasonEntityList
							.get(position).getId());
				}
			}
		});
		// Sets the initial height once the adapter is attached; setListViewHeightBasedOnChildren
		// does nothing without one.
		setListViewHeightBasedOnChildren(lv_cancel_reason);
	}

    /*初始化界面成分*/
	private void initView() {
		mBtnTitleLeft.setVisibility(View.GONE);
		mBtnTitleMiddle.setText("请选择取消原因");
		mBtnTitleRight.setVisibility(View.GONE);
		mBtnTitleLeft.setOnClickListener(this);
		lv_cancel_reason = (ListView) findViewById(R.id.lv_cancel_reason);
		llTipBlack = (LinearLayout) findViewById(R.id.ll_tip_black);
		ll_lahei = (LinearLayout)findViewById(R.id.ll_lahei);
		cb_lahei = (CheckBox)findViewById(R.id.cb_lahei);
		ll_lahei.setOnClickListener(this);
		et_reason = (EditText) findViewById(R.id.et_reason);
		// The watcher only warns at 100 characters; it does not cut the text.
		et_reason.addTextChangedListener(new MaxLengthWatcher(100));
        et_reason.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Either the IME send action or the key down of an Enter key event submits.
                // Returning true consumes the event so the editor takes no further action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A soft-keyboard action has a null event and submits once; a hardware Enter
                    // submits only on key down, but both down and up are consumed.
                    if (cancelReasonPresenter != null
                            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        cancelReasonPresenter.check(order_id, reason_id,
                                VdsAgent.trackEditTextSilent(et_reason).toString(), String.valueOf(add_black_driver));
                    }
                    return true;
                }
                return false;
            }
        });
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
	}

	public class MaxLengthWatcher implements TextWatcher{

		/**
		 * Threshold at or above which a toast is shown on each text change.
		 */
		private int maxLen = 0;
		
		public MaxLengthWatcher(int maxLen) {
			this.maxLen = maxLen;
		}
		
		@Override
		public void afterTextChanged(Editable edt) {	
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {		
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// With maxLen 100, typing the hundredth character shows the toast, and so does every
			// later change that leaves 100 or more characters, deletions included.
			int conentLen = s.length();
			if(conentLen >= maxLen){
				YDToastUtils.showToast(CancelReasonActivity.this ,String.format("最多输入%s个字", maxLen));
			}
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// super is never called, so back never simply closes this screen: in the relief case it is
		// ignored, otherwise the presenter navigates to the main screen.
		if (!isRelief) {
			if (cancelReasonPresenter != null) {
				cancelReasonPresenter.startActivityToMain();
			}
		}
	}

	/**
	 * Hides the keyboard using the reason field's window token, whichever control was tapped.
	 */
	private void hideInputSoft(){
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(et_reason.getWindowToken(), 0);
	}

	/**
	 * Sums the measured height of every item and the dividers between them, then adds 5 dp. For
	 * example, four 50 px rows with 1 px dividers at density 2 give 200 + 3 + 10 = 213 px, so the
	 * list never needs to scroll itself.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem != null){
				// Measuring with spec 0 means unspecified, so each row reports its natural height.
				listItem.measure(0, 0);// 计算子项View的宽高
				totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		params.height+= UIUtils.dip2px(this,5);
		listView.setLayoutParams(params);
	}
}
