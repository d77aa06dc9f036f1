/*
 * Credit-card hub that shows either an add-card panel or the bound card, depending on
 * UserManager.creditCardStatus, where "2" means verified. refreshCardState picks the panel. On the
 * verified path, queryCardInfo fetches the masked card number and shows a one-row list. Unbinding
 * from that row sends a DELETE, sets the status to "0" and refreshes. The add-card taps pass this
 * activity's own intent on to CreditAddSecondActivity or AbroadCreditValidaActivity, and a
 * request-code-17 result is handed back up to the caller.
 */
package com.zentafen.android.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.bank.BankRepository;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.ImageLoader2;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.SwipeXListView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditMainActivity extends BaseActivity implements View.OnClickListener {

	private TextView statusText;
	private Intent intent;
	ViewGroup cardExistsLayout;
	ViewGroup addCardLayout;
	CardListAdapter cardAdapter;
	/**
	 * cardNumber is set by queryCardInfo and shown by the adapter's single row.
	 */
	String cardNumber;
	String cardIconUrl;
	int cardCount;

	private ViewGroup foreignCardLayout;
	SwipeXListView cardListView;

	String pendingCardNo = "";
	String pendingBankCode = "";
	String pendingStatus = "";
	String pendingMessage = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_add);
		intent = this.getIntent();
		initViews();
		refreshCardState();
	}

	protected void initViews() {
		titleView.setText("信用卡");
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(this);

		rightImage.setImageResource(R.drawable.title_right_introduction_selector);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setOnClickListener(this);
		statusText = ((TextView) findViewById(R.id.tv_credit_status));

		findViewById(R.id.vg_add_credit_card).setOnClickListener(this);
		this.foreignCardLayout = (ViewGroup) findViewById(R.id.vg_add_forein_credit_card);
		this.foreignCardLayout.setOnClickListener(this);

		cardExistsLayout = (ViewGroup) findViewById(R.id.layout_credit_card_exists);
		addCardLayout = (ViewGroup) findViewById(R.id.layout_add_credit_card);

		cardListView = (SwipeXListView) findViewById(R.id.list_view);
		// Each row's right-hand view is one sixth of the screen width, e.g. 180 px on a 1080 px
		// screen. getView reads the same width back for item_right.
		cardListView.setRightViewWidth(ZentafenApplication.getInstance().getScreenWidth() / 6);
		cardListView.setPullLoadEnable(false);
		cardListView.setPullRefreshEnable(false);
		cardAdapter = new CardListAdapter();
		cardListView.setAdapter(cardAdapter);
		cardListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);

		cardListView.setCanSwipe(true);
	}

	/**
	 * The new intent is not stored, so intent and getIntent() keep the one from onCreate.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		queryCards();
		super.onNewIntent(intent);
	}

	/**
	 * Returns silently without a network. The response body is ignored: only a 200 triggers
	 * refreshCardState, which re-reads the status from UserManager.
	 */
	final void queryCards() {
		boolean isNetAvailable = CommonUtils.isNetworkAvailable(this);
		if (!isNetAvailable) {
			return;
		}
		ProgressDialogUtils.show(this, "");
		ApiRequestTask cardListTask = new ApiRequestTask(new ApiRequestTask.TaskListener() {
			@Override
			public void onAPIStart() {
			}

			@Override
			public void onAPIComplete(int code, String result) {
				ProgressDialogUtils.dismiss();
				if (code == 200) {
					refreshCardState();
				}
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		cardListTask.setRequest(ApiUrls.CREDIT_CARD_LIST, params);

		cardListTask.execute("get");

	}

	/**
	 * Any status other than "2", including "0" after an unbind, shows the add panel. The
	 * foreign-card entry is hidden when BankRepository reports zero abroad cards.
	 */
	protected void refreshCardState() {
		String state = UserManager.getInstance().creditCardStatus;
		if (!state.equals("2")) {
			statusText.setText("验证信用卡可先用车后付费");
			addCardLayout.setVisibility(View.VISIBLE);
			cardExistsLayout.setVisibility(View.GONE);
			if (BankRepository.getAbroadCardCount() == 0) {
				foreignCardLayout.setVisibility(View.GONE);
			} else {
				foreignCardLayout.setVisibility(View.VISIBLE);
			}

		} else {
			statusText.setText("信用卡已验证");
			// This branch does not switch layouts itself; queryCardInfo shows the card layout only
			// after a parsable 200 response.
			this.queryCardInfo();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.image_left:
				finish();
				break;
			case R.id.vg_add_credit_card:
				MobclickAgent.onEvent(CreditMainActivity.this, "my_addcredit");
				openAddCard();
				break;
			case R.id.vg_add_forein_credit_card:
				this.openForeignCardAdd();
				break;
			case R.id.image_right:
				MobclickAgent.onEvent(CreditMainActivity.this, "credit_info");
				Intent introIntent = new Intent(CreditMainActivity.this,
						CreditIntroductionActivity.class);
				startActivity(introIntent);

				break;
			default:
				break;
		}
	}

	private void openForeignCardAdd() {
		// Reuses the launching intent with all its extras and changes only the target class, so
		// extras such as "data" and "identify" travel on.
		intent.setClass(this, AbroadCreditValidaActivity.class);
		startActivity(intent);
	}

	private void openAddCard() {
		MobclickAgent.onEvent(this, "my_set_credit");

		// Without a network, a net-error broadcast is sent instead of opening the add screen.
		if (!CommonUtils.isNetworkAvailable(ZentafenApplication.getInstance().getApplicationContext())) {
			ZentafenApplication.getInstance().getApplicationContext().sendBroadcast(new Intent("com.zentafen.android.NetErrorBroadCastRecever.netErrorAction"));
		} else {
			intent.setClass(this, CreditAddSecondActivity.class);
			// identify == 1 means the caller wants a result. Request code 17 is the one
			// onActivityResult matches.
			int identify = getIntent().getIntExtra("identify",0);
			if(identify == 1){
				startActivityForResult(intent,17);
			}else{
				startActivity(intent);
			}
		}

	}

	/**
	 * On 200, result.show_card_no (or "" when null) becomes the row text and the card layout
	 * replaces the add layout. A JSON error leaves the layouts unchanged; 404 and all other codes
	 * only toast.
	 */
	private void queryCardInfo() {
		if (CommonUtils.isNetworkAvailable(this)) {
			ProgressDialogUtils.show(this, "数据获取中...");
			ApiRequestTask cardTask = new ApiRequestTask(new ApiRequestTask.TaskListener() {
				@Override
				public void onAPIStart() {
				}

				@Override
				public void onAPIComplete(int code, String result) {
					ProgressDialogUtils.dismiss();
					switch (code) {
						case 200:
							try {
								JSONObject rJson = new JSONObject(result).getJSONObject("result");
								cardNumber = rJson.isNull("show_card_no") ? "" : rJson.getString("show_card_no");
								cardExistsLayout.setVisibility(View.VISIBLE);
								addCardLayout.setVisibility(View.GONE);
								cardAdapter.notifyDataSetChanged();
							} catch (JSONException e) {
								e.printStackTrace();
							}
							break;
						case 404:
							showToast("数据获取失败");
							break;
						default:
							showToast("网络异常,请稍后重试");
							break;
					}
				}
			});
			cardTask.setRequest(ApiUrls.CREDIT_CARD_INFO, null);
			cardTask.execute("get");

		} else {
			showToast("网络异常,请稍后重试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 17 with requestCode 17 is passed on. If the child returned no data, a
		// new intent carries this activity's original "data" extra. Finishing then delivers the
		// result to the caller; other results are ignored.
		if(resultCode == 17 && requestCode == 17){
			if(data == null){
				data = new Intent();
				data.putExtra("data",this.getIntent().getSerializableExtra("data"));
			}
			this.setResult(17,data);
			finish();
		}
	}

	/**
	 * Always reports exactly one row, whose text is cardNumber.
	 */
	class CardListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused.
			convertView = LayoutInflater.from(CreditMainActivity.this).inflate(
					R.layout.valid_credit_card_item, null);

			TextView cardNumberTv = (TextView) convertView
					.findViewById(R.id.tv_credit_card_num);
			final ImageView cardIconView = (ImageView) convertView
					.findViewById(R.id.iv_credit_card_icon);

			cardNumberTv.setText(cardNumber);

			// The returned bitmap is shown at once, and the callback replaces it with the bitmap
			// it is handed later.
			Bitmap bitmap = ImageLoader2.loadBitmap(new ImageLoader2.DownloadFinishCallback() {
				@Override
				public void onDLFinishCallback(Bitmap bitmap) {
					cardIconView.setImageBitmap(bitmap);
				}
			}, cardIconView, cardIconUrl, R.drawable.my_nav1_black);
			cardIconView.setImageBitmap(bitmap);

			View holderView = convertView.findViewById(R.id.item_right);
			// item_right takes the list's right view width and the full row height.
			holderView.setLayoutParams(new LinearLayout.LayoutParams(CreditMainActivity.this.cardListView.getRightViewWidth(),
					ViewGroup.LayoutParams.MATCH_PARENT));
			holderView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CreditMainActivity.this);
					builder.setTitle("解绑信用卡").setMessage("是否取消绑定该银行卡？")
							.setNegativeButton("取消", null)
							.setPositiveButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
															int which) {
											unbindCard();
										}

									}).show();
				}
			});

			return convertView;
		}

		/**
		 * Sends a DELETE with empty params. On 200 the local status becomes "0" and
		 * refreshCardState switches back to the add panel; any other code is toasted with its
		 * value. The dialog is dismissed in both cases.
		 */
		protected void unbindCard() {
			if (!CommonUtils.isNetworkAvailable(CreditMainActivity.this)) {
				showToast("网络异常，请稍后重试");
				return;
			}
			ProgressDialogUtils.show(CreditMainActivity.this, "解绑中...");
			ApiRequestTask unbindTask = new ApiRequestTask(new ApiRequestTask.TaskListener() {
				@Override
				public void onAPIStart() {
				}

				@Override
				public void onAPIComplete(int code, String result) {
					if (code == 200) {
						UserManager.getInstance().creditCardStatus = "0";
						refreshCardState();
					} else {
						showToast("解绑失败：error=" + code);
					}
					ProgressDialogUtils.dismiss();
				}
			});
			HashMap<String, String> params = new HashMap<String, String>();
			unbindTask.setRequest(ApiUrls.CREDIT_CARD_UNBIND, params);
			unbindTask.execute("delete");
		}
	}
}
