/*
 * Lets the user rate an order with zero to five stars and an optional text, then posts the score
 * to the order comment service. onCreate takes the order id from the launching intent and wires a
 * rating listener and a text watcher that keep the star label and the remaining-character count
 * current. Pressing the title bar's next button checks that a star is chosen and calls comment(),
 * whose success callback broadcasts an appraise action and shows a confirmation dialog that closes
 * the screen.
 */
package com.zentafen.android.ui.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonService;
import com.zentafen.android.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * Title: AppraiseActivity
 * </p>
 * <p>
 * Description: 评价服务
 * </p>
 * 
 */
public class AppraiseActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = AppraiseActivity.class.getSimpleName();
	private static final String MSG_CONTENT = "评论成功!感谢您对本次服务做出评价;5元优惠劵稍后放入您的账户,请注意查收";
	/**
	 * Id passed to showDialog after a successful post; onCreateDialog builds the matching
	 * confirmation dialog for it.
	 */
	private static final int DIALOG_ALERT = 100001;
	private RatingBar mRatingBar;
	private TextView mTvRatingText;
	private EditText mEtText;
	private TextView mTvTextNum;

	/**
	 * Order being rated; 0 means the intent gave none, and the screen closes straight away.
	 */
	private long orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_appraise);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		initTitle();
		Bundle mBundle = getIntent().getExtras();
		// Without extras, or with a zero or absent order_id, the activity finishes before any view
		// is looked up, so the view fields stay null.
		if (mBundle != null) {
			orderId = mBundle.getLong("order_id", 0);
			if (orderId == 0) {
				this.finish();
			} else {
				mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
				mTvRatingText = (TextView) findViewById(R.id.ratingtext);
				mEtText = (EditText) findViewById(R.id.text);
				mTvTextNum = (TextView) findViewById(R.id.textnum);

				mRatingBar
						.setOnRatingBarChangeListener(barChangeListener);
				// Starts at no stars so the submit check in onClick forces an explicit choice.
				mRatingBar.setRating(0);

				mEtText.addTextChangedListener(textWatcher);
			}
		} else {
			this.finish();
		}

	}

	@Override
	protected void initView() {
		mTvTitle.setText("评价服务");
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);

		mBtnNext.setVisibility(View.VISIBLE);
		mBtnNext.setBackgroundResource(R.drawable.xml_btn_common);
		mBtnNext.setText(" 发表 ");
		mBtnNext.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(AppraiseActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(AppraiseActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			this.finish();
			break;
		case R.id.nav_next:
			// A rating of 0 means no star was picked; submission is blocked with a prompt instead
			// of calling comment().
			if (mRatingBar.getRating() == 0) {
				new AlertDialog.Builder(AppraiseActivity.this)
						.setTitle("提示")
						.setMessage("请选择评价的星级")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();

			} else {
				comment();
			}
			break;
		}

	}

	private RatingBar.OnRatingBarChangeListener barChangeListener = new RatingBar.OnRatingBarChangeListener() {
		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// The float rating is truncated, e.g. 3.5 becomes 3 and shows the label for 3; any
			// value outside 0 to 5 keeps the default label, which is the same as for 5.
			int rat = (int) rating;
			String ratText = "非常好";
			switch (rat) {
			case 0:
				ratText = "请选星级";
				break;
			case 1:
				ratText = "非常不好";
				break;
			case 2:
				ratText = "不好";
				break;
			case 3:
				ratText = "一般";
				break;
			case 4:
				ratText = "很好";
				break;
			case 5:
				ratText = "非常好";
				break;
			}
			mTvRatingText.setText(ratText);
		}
	};

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// 剩余可输入字数
			int length = s.length();
			// Remaining count against a 200-character budget, e.g. 35 typed characters show 165.
			int num = 200 - length;
			String textNum = String.format("%d", num);

			mTvTextNum.setText(textNum);
		}
	};

	private void comment() {
		int rating = (int) mRatingBar.getRating();
		String content = mEtText.getText().toString().trim();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("score", rating);
		// Blank text is replaced by a fixed placeholder so the content field is never sent empty.
		if (content == null || "".equals(content.toString().trim())) {
			params.put("content", "无");
		} else {
			params.put("content", content);
		}

		CommonService.CommonCallback CommonCallback = new CommonService.CommonCallback() {

			@Override
			public void onCommonSuccess(JSONObject obj) {
				// A null result is ignored: no broadcast, no dialog, and the screen stays open.
				if (obj != null) {
					Intent intent = new Intent(
							"com.zentafen.android.order.appraise");
					sendBroadcast(intent);
					showDialog(DIALOG_ALERT);
				}
			}

			@Override
			public void onCommonFail(String message) {
				displayMsg(message);
			}
		};
		// The request is given its URL and parameters, then its method, and only then started;
		// results arrive through the callback above.
		CommonService service = new CommonService(this, CommonCallback);
		service.setRequestParams("http://open.carservice.example/order/comment", params);
		service.setRequestMethod();
		service.start();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case DIALOG_ALERT:
			dialog = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage(MSG_CONTENT)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							AppraiseActivity.this.finish();
						}
						
					}).create();
			
			break;
		default:
			// Unknown ids yield no dialog.
			dialog = null;
		}
		return dialog;
	}

}
