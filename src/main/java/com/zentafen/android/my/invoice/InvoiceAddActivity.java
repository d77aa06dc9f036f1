/*
 * Builds a list of invoice items, then moves on to an address step. Each item is written in
 * InvoiceItemEditActivity. onActivityResult either replaces the entry at the returned index or
 * appends a new one. An OnRightItemClickEvent arriving on RxBus removes an item by position. The
 * address button is visible only while the list is non-empty. Pressing it checks that every item
 * has content, then starts InvoiceAddressEditActivity with the whole list. A RESULT_OK from that
 * screen finishes this one with RESULT_OK too. The RxBus subscription exists only between onResume
 * and onPause.
 */
package com.zentafen.android.my.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.business.model.InvoiceEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.CommonView.listview.XListView;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.invoice.adapter.InvoiceItemAdapter;
import com.zentafen.android.my.invoice.InvoiceModel;
import com.zentafen.android.my.utils.MyEvent;
import com.zentafen.android.my.utils.Stopwatch;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class InvoiceAddActivity extends YDTitleActivity implements
		View.OnClickListener, XListView.IXListViewListener,
		AdapterView.OnItemClickListener {
	private LinearLayout addLayout;
	private SwipeXListView listView;
	/**
	 * Backing list shared with the adapter. Every change is followed by notifyDataSetChanged and
	 * showAddressBtn, so the rows and the button stay in step with it.
	 */
	private ArrayList<InvoiceModel> invoiceModels = new ArrayList<InvoiceModel>();

	private InvoiceItemAdapter adapter;

	private Button editAddressBtn;
	private String invoiceAmount;
	private TextView txtLimit;

	public static final String INVOICEMODEL_EXTRA_NAME = "invoicemodel_extra_name";
	public static final String INVOICEMODEL_LIST_EXTRA_NAME = "invoicemodel_list_extra_name";
	public static final String ITEM_COUNT_EXTRA_NAME = "item_count_extra_name";
	/**
	 * Request codes that tell the item editor's result apart from the address editor's result in
	 * onActivityResult.
	 */
	public static final int ITEM_EDIT_REQUESTCODE = 3;
	public static final int INVOICE_REQUESTCODE = 110;
	private static final String TAG = "InvoiceAddActivity";
	/**
	 * Per-invoice minimum and total limit. InvoiceActivity also reads them for its notices and for
	 * its threshold check.
	 */
	public static final int perValue = 50;
	public static final int allValue = 1000;
	//钻石用户提示
	private TextView diamondUserNoticeTv;
	private InvoiceEntity mInvoiceEntity;
	private CompositeSubscription mSubscription;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_add);
		initView();
		initData();

		// Any earlier stopwatch under this key is removed first, so this screen always works with
		// a fresh instance.
		Stopwatch.remove("receipt_Confirm");
		Stopwatch stopwatch = Stopwatch.instance("receipt_Confirm");
		stopwatch.press(false);

	}

	@Override
	protected void initView() {
		mBtnTitleMiddle.setText(R.string.invoice_add_title);
		mImgLeft.setImageResource(R.drawable.icon_back_black);
		mImgLeft.setVisibility(View.VISIBLE);
		mImgLeft.setOnClickListener(this);

		mBtnTitleRight.setText(R.string.invoice_trip_btn);
		mBtnTitleRight.setVisibility(View.VISIBLE);
		mBtnTitleRight.setOnClickListener(this);

		txtLimit=(TextView) findViewById(R.id.invoice_txt_amount);
		diamondUserNoticeTv=(TextView)findViewById(R.id.invoice_notice_diamond_user);
		addLayout = (LinearLayout) findViewById(R.id.invoice_add_ly);
		addLayout.setOnClickListener(this);
		editAddressBtn = (Button) findViewById(R.id.invoice_add_address_btn);
		editAddressBtn.setOnClickListener(this);
		listView = (SwipeXListView) findViewById(R.id.invoice_listview);
	}

	@Override
	protected void initData() {
		// Can be null if InvoiceActivity had no details yet. The rights text is then left as the
		// layout has it.
		mInvoiceEntity= (InvoiceEntity) getIntent().getSerializableExtra("invoice");

		UserInfoBean uib=UserCenter.getInstance().getUserInfoFromDB();
		// The check passes for any non-null user info, even with a null amount, because "" + null
		// gives "null". Null user info gives an empty string and skips the amount.
		if(!TextUtils.isEmpty(uib == null ? "" : "" + uib.getInvoiceable_amount())){
			try {
				invoiceAmount = getIntent().getStringExtra("amount");
				if (!TextUtils.isEmpty(invoiceAmount)) {
					// The amount string comes from InvoiceActivity already formatted. An empty or
					// missing one is shown as ￥0.
					setAmountText(invoiceAmount);
				} else {
					setAmountText("￥0");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// level_id 4 shows the diamond-user notice. Missing user info counts as level 0 and hides
		// it.
		int level_id=uib == null ? 0 : uib.getMemberInfo()
				.getLevel_id();
		diamondUserNoticeTv.setVisibility(level_id==4?View.VISIBLE:View.GONE);
		if(mInvoiceEntity!=null){
			diamondUserNoticeTv.setText(mInvoiceEntity.getRights_explain());
		}

		adapter = new InvoiceItemAdapter(this, invoiceModels);
		adapter.setRightWidth(listView.getRightViewWidth());

		listView.setAdapter(adapter);
		// Pull refresh and load-more are turned off. This class is still registered as listener,
		// and its onRefresh and onLoadMore do nothing.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		showAddressBtn();
	}

	@Override
	protected void onFinish() {
		YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
	}

    public void onResume() {
        super.onResume();
        registerRxBus();
    }
    public void onPause() {
        super.onPause();
        unRegisterRxBus();
    }
    /**
     * 注册所要用的RxBus
     * */
    private void registerRxBus(){
        Logger.d("RxBus","InvoiceAddActivity注册RxBus");
        // The subscription is created lazily. onPause nulls it, so each resume builds a new one.
        if(mSubscription==null){
            mSubscription= new CompositeSubscription();
        }
        // hasSubscriptions keeps a second bus observer from being added if resume runs twice
        // without a pause.
        if(!mSubscription.hasSubscriptions()){
            Logger.d("RxBus","InvoiceAddActivity添加RxBus Event");
            mSubscription.add(RxBus.getInstance().
                    toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>(){
                        @Override
                        public void
                        call(Object event) {
                            if(event instanceof MyEvent.OnRightItemClickEvent){
                                Logger.d("RxBus","InvoiceAddActivity接收到"+event.getClass().getName());
                                int position=((MyEvent.OnRightItemClickEvent) event).position;

                                // The position is checked against the size, so a stale event
                                // cannot remove a missing item. For example, position 2 with 2
                                // items is ignored.
                                if (invoiceModels != null
                                        && invoiceModels.size() > position) {

                                    invoiceModels.remove(position);
                                    adapter.notifyDataSetChanged();
                                    showAddressBtn();
                                }
                            }
                        } }, new Action1<Throwable>(){
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable==null){
                                return;
                            }
                            Logger.d("RxBus",throwable.getMessage());
                            System.out.println(throwable.getMessage());
                        }
                    })
            );
        }
    }
    private void unRegisterRxBus(){

        Logger.d("RxBus","InvoiceAddActivity取消注册RxBus");
        if(mSubscription!=null&&mSubscription.hasSubscriptions()){
            // A CompositeSubscription that has been unsubscribed also unsubscribes anything added
            // later. That is why the field is nulled below and rebuilt on resume instead of
            // reused.
            mSubscription.unsubscribe();
        }
        mSubscription=null;
    }
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if (id == R.id.image_left) {
			finish();
		} else if (id == R.id.invoice_add_ly) {
			// No index is sent for a new item. onActivityResult appends when the result carries no
			// index, because the default -1 fails the index check.
			startActivityForResult(new Intent(this, InvoiceItemEditActivity.class).putExtra("amount", invoiceAmount),
					ITEM_EDIT_REQUESTCODE);
		} else if (id == R.id.invoice_add_address_btn) {
			if (invoiceModels.size()==0) {
				return;
			}
			// The first item with null or empty content stops the step with a toast, so the
			// address screen only receives items with content.
			for (int i = 0; i < invoiceModels.size(); i++) {
				InvoiceModel invoiceModel = invoiceModels.get(i);
				if (invoiceModel.getContent() == null
						|| invoiceModel.getContent().equals("")) {
					Toast toast = Toast.makeText(this, "有未填写的发票信息", Toast.LENGTH_SHORT);
					VdsAgent.showToast(toast);
					return;
				}
			}
			// The whole list goes as one serializable extra, and only a RESULT_OK return from that
			// screen closes this one.
			startActivityForResult(new Intent(this, InvoiceAddressEditActivity.class)
					.putExtra(INVOICEMODEL_LIST_EXTRA_NAME, invoiceModels), INVOICE_REQUESTCODE);
		}
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as the user backing out, change nothing.
		if (resultCode == RESULT_OK && requestCode == ITEM_EDIT_REQUESTCODE) {
			InvoiceModel model = (InvoiceModel) data.getSerializableExtra(INVOICEMODEL_EXTRA_NAME);
			// An index of 0 or more replaces that entry, e.g. editing row 1 returns index 1. A
			// missing index defaults to -1, and the model is appended.
			int index = data.getIntExtra(ITEM_COUNT_EXTRA_NAME, -1);
			if (index >= 0) {
				invoiceModels.set(index, model);
			} else {
				invoiceModels.add(model);
			}
			adapter.notifyDataSetChanged();
			showAddressBtn();
		} else if (resultCode == RESULT_OK && requestCode == INVOICE_REQUESTCODE) {
			// RESULT_OK is passed back to the opener before this screen closes, so it also learns
			// the address step succeeded.
			setResult(RESULT_OK);
			finish();
		}
	}

	// SwipeXListView条目点击
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// List positions are shifted down by one, so clicking position 1 opens item 0.
		position = position - 1;
		if (invoiceModels == null) {
			return;
		}
		int size = invoiceModels.size();
		// Positions at or past the item count are ignored.
		if (position >= size) {
			return;
		}
		// The index travels with the item so that its result replaces the item in place.
		startActivityForResult(new Intent(this, InvoiceItemEditActivity.class).putExtra("amount", invoiceAmount)
				.putExtra(INVOICEMODEL_EXTRA_NAME, invoiceModels.get(position)).putExtra(ITEM_COUNT_EXTRA_NAME, position),
				ITEM_EDIT_REQUESTCODE);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onRefresh() {

	}

	private void showAddressBtn(){
		if(invoiceModels!=null&&invoiceModels.size()>0){
			editAddressBtn.setVisibility(View.VISIBLE);
		}else{
			editAddressBtn.setVisibility(View.GONE);
		}
	}
	/**
	 * 修改金额显示字体大小
	 * @param strAmount
	 */
	private void setAmountText(String strAmount){
		// Returns quietly if called before initView has found the view.
		if(txtLimit==null){
			return;
		}
		if(TextUtils.isEmpty(strAmount)){
			txtLimit.setText("");
			return;
		}
		// The default is 35 dip for up to 8 characters. From 9 to 14 characters the size is 43
		// minus twice the length, e.g. 10 characters give 23. At 15 or more it is 13, two below
		// the 15 that 14 characters give.
		int textSize=35;
		if(strAmount.length()>=9){
			if(strAmount.length()>8&&strAmount.length()<15){
				textSize=43-strAmount.length()*2;
			}else{
				if(strAmount.length()>14){
					textSize=13;
				}
			}
		}
		txtLimit.setText(strAmount);
		txtLimit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
	}
}
