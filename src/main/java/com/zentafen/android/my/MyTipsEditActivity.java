/*
 * Lets the user edit up to five personal tags that arrive in an intent extra. Tags can be removed
 * through a small cross, added from a recommended list, or typed into a dialog. onCreate starts
 * the recommended-tags request, binds views and draws. refreshTags rebuilds both flow layouts from
 * the intent extra and from the static recommendedTags array. addTag and removeTag change myTags
 * and redraw, and the finish override puts myTags into the result intent with RESULT_OK.
 */
package com.zentafen.android.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTipsEditActivity extends BaseActivity implements View.OnClickListener {

	private FlowLayout myTagsLayout;// 个性标签显示layout
	private FlowLayout featuredTagsLayout;// 推荐精选标签显示layout
	private EditText tipInput;// 自定义个性标签输入框
	private TextView countText;// 我的个性标签数目统计显示
	private View createLayout;// 创建个性标签
	private ArrayList<String> myTags;// 我的个性标签
	private ImageView createIcon;// 新增个性标签图标
	private TextView createText;// 新增个性标签提示文本
	private AlertDialog tipDialog;// 创建标签输入dialog

	/**
	 * A null list becomes an empty one, so the "mytisp" extra is always present for refreshTags to
	 * read.
	 */
	public static Intent createIntent(Context context, ArrayList<String> mytips) {
		ArrayList<String> tags = mytips == null ? new ArrayList<String>()
				: mytips;
		Intent intent = new Intent(context, MyTipsEditActivity.class);
		intent.putStringArrayListExtra("mytisp", tags);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytips_edit);
		initTitleBar(35);
		titleText.setText(R.string.txt_personalized_tag);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
		leftButton.setOnClickListener(this);
		rightButton.setText("确定");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setTextColor(getResources().getColorStateList(R.color.red));

		fetchRecommendedTags();
		bindViews();
		refreshTags();
	}

	@Override
	protected void bindViews() {
		countText = (TextView) findViewById(R.id.tv_mytips_count);
		myTagsLayout = (FlowLayout) findViewById(R.id.fl_my_tips);
		createLayout = findViewById(R.id.ll_create_tips);
		createLayout.setOnClickListener(this);
		createIcon = (ImageView) findViewById(R.id.iv_create_tips);
		createText = (TextView) findViewById(R.id.tv_create_tips);
		featuredTagsLayout = (FlowLayout) findViewById(R.id.fl_featured_tips);
	}

	@Override
	protected void refreshTags() {
		// myTags is reloaded from the intent extra on every redraw, and addTag and removeTag
		// change this list before calling here.
		myTags = getIntent().getStringArrayListExtra("mytisp");
		List<String> tags = myTags;

		myTagsLayout.removeAllViews();
		featuredTagsLayout.removeAllViews();

		String layoutMyTipsCount = getResources().getString(
				R.string.mytips_count);

		if (tags != null && tags.size() > 0) {
			// 获取像素密度的方式
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			for (String tag : tags) {
				myTagsLayout.addView(buildMyTagView(layoutInflater,
						metrics.density, tag));
			}

			// The format string receives the current count and the limit of 5.
			countText.setText(String.format(layoutMyTipsCount, tags.size(), 5));
		} else {
			countText.setText(String.format(layoutMyTipsCount, 0, 5));
		}

		// While fewer than five tags exist, the create button is red and clickable. At five, its
		// listener is removed and it is greyed out.
		if (tags == null || tags.size() < 5) {
			createIcon.setImageResource(R.drawable.iv_tips_create_on);
			createText.setTextColor(0xffec4949);
			createLayout.setOnClickListener(this);
			createLayout.setBackgroundResource(R.drawable.border_tips_red);
		} else {
			createIcon.setImageResource(R.drawable.iv_tips_create_off);
			createText.setTextColor(0xffcccccc);
			createLayout.setOnClickListener(null);
			createLayout.setBackgroundResource(R.drawable.create_tips_featured);
		}

		// Static and shared by all instances. While it is null or empty, no recommended tags are
		// drawn.
		String[] recommendedTags = MyTipsEditActivity.recommendedTags;

		if (recommendedTags != null && recommendedTags.length > 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			for (String tag : recommendedTags) {
				int fontColor = R.color.cor_cccccc;// 如果标签含在个性标签中，则显示灰色字体
				// Recommended tags the user already has are shown in the lighter grey; the rest
				// are shown in the darker grey.
				if (myTags.indexOf(tag) < 0) {
					fontColor = R.color.cor_888888;// 否则显示深灰色字体
				}

				featuredTagsLayout.addView(buildFeaturedTagView(
						MyTipsEditActivity.this, metrics.density, tag,
						fontColor));
			}
		}
	}

	private View buildMyTagView(LayoutInflater infalter, float density,
			String title) {
		View v = infalter.inflate(R.layout.item_myinfo_tip, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);// 设置参数

		TextView tv = (TextView) v.findViewById(R.id.tv_tip_title);// 设置标签名称
		tv.setText(title);

		View rmView = v.findViewById(R.id.iv_tip_rm);// 移除标签右上角的小红叉
		rmView.setOnClickListener(this);
		// The tag text is the key that removeTag looks up when the cross is tapped.
		rmView.setTag(title);

		// Converts 5dp to pixels, rounded to the nearest pixel. For example, density 2.0 gives
		// 5*2+0.5 = 10.5, which truncates to 10px.
		params.leftMargin = (int) (5.0f * density + 0.5f);// 设置左外边距
		params.rightMargin = (int) (5.0f * density + 0.5f);// 设置右外边距
		params.bottomMargin = DensityUtils.dip2px(this, 17.0f);// 设置对象之间的距离
		v.setLayoutParams(params);
		return v;
	}

	private TextView buildFeaturedTagView(Context context, float density,
			String title, int fontColor) {
		// Horizontal padding is 6dp and vertical padding is half of that.
		int p = DensityUtils.dip2px(context, 6.0f);// 内边距，由dp换算成px
		TextView tv = new TextView(context);
		// This fixed id is what onClick matches in case 123, so every recommended tag shares that
		// branch.
		tv.setId(123);
		tv.setGravity(Gravity.CENTER);// 设置居中显示
		tv.setText(title);
		tv.setPadding(p, p / 2, p, p / 2);

		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setTextColor(context.getResources().getColor(fontColor));


		tv.setBackgroundResource(R.drawable.border_tips_featured);
		tv.setOnClickListener(this);
		tv.setTag(title);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);// 设置参数
		params.leftMargin = (int) (5.0f * density + 0.5f);// 设置左外边距
		params.rightMargin = (int) (5.0f * density + 0.5f);// 设置右外边距
		params.bottomMargin = DensityUtils.dip2px(this, 17.0f);// 设置对象之间的距离
		tv.setLayoutParams(params);
		return tv;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		// The tapped view's tag holds the recommended title, which addTag then validates and
		// de-duplicates.
		case 123:// 添加推荐的标签
			String selectTitle = (String) v.getTag();
			addTag(selectTitle);
			break;
		case R.id.button_right:
		case R.id.button_left:
			finish();
			// fall through
		case R.id.iv_tip_rm:// 删除标签
			String title = (String) v.getTag();
			removeTag(title);
			break;
		case R.id.ll_create_tips:// 新建标签
			showTipDialog();
			break;
		case R.id.cancel_tips:
			dismissTipDialog();
			break;
		// The dialog is dismissed whether or not the typed text was accepted.
		case R.id.ok_tips:
			if (tipInput != null) {
				String tag = tipInput.getText().toString();
				addTag(tag);
			}
			dismissTipDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		Intent intent = getIntent();
		// The possibly edited list goes back to the caller in the same "mytisp" extra it came in.
		intent.putStringArrayListExtra("mytisp", myTags);
		setResult(RESULT_OK, intent);
		super.finish();
	}

	private void showTipDialog() {
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_tips_edit,
				null);
		tipInput = (EditText) dialogView.findViewById(R.id.et_tip_input);
		InputFilterWatcher inputFilter = new InputFilterWatcher(tipInput, 7, "");
		tipInput.addTextChangedListener(inputFilter);
		tipInput.setOnEditorActionListener(new TipEditorActionListener(this));
		dialogView.findViewById(R.id.cancel_tips).setOnClickListener(this);
		dialogView.findViewById(R.id.ok_tips).setOnClickListener(this);

		tipDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
				R.style.Theme_Transparent)).setTitle(null).create();
		tipDialog.setView(dialogView, 0, 0, 0, 0);
		// The dialog cannot be closed with Back or by touching outside; the cancel and ok handlers
		// close it through dismissTipDialog.
		tipDialog.setCancelable(false);
		tipDialog.show();
	}

	private void dismissTipDialog() {
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
	}

	/**
	 * A title that is not in the list is ignored, and no redraw happens then.
	 */
	private void removeTag(String title) {
		int index = myTags.indexOf(title);
		if (index >= 0) {
			myTags.remove(index);
			refreshTags();
		}
	}

	/**
	 * Blank input is ignored. At the five-tag limit, a title not yet in the list triggers the
	 * limit toast, while an existing one is silently ignored. Below the limit the title is trimmed
	 * before the duplicate check, so " a " is stored as "a".
	 */
	private void addTag(String title) {
		if (title == null || title.trim().equals("")) {
			return;
		}

		if (myTags.size() >= 5) {
			if (myTags.indexOf(title) < 0) {
				showToast(R.string.txt_personalized_tag_exceed_limit_tips);
			}
		} else {
			String temp = title.trim();
			if (myTags.indexOf(temp) < 0) {
				myTags.add(temp);
				refreshTags();
			} else {
				showToast(R.string.txt_personalized_tag_exist_tips);
			}
		}
	}

	private void fetchRecommendedTags() {
		HttpRequestTask2 httpRequestTask2;
		httpRequestTask2 = new HttpRequestTask2(new TagsResponseCallback(this));
		httpRequestTask2.setRequest(ApiUrls.PERSONALIZED_TAGS, null);
		String[] params = {"get"};
		// AsyncTask instances go through the instrumentation wrapper; otherwise the task's own
		// execute is used. Both are run with the single "get" argument.
		if (!(httpRequestTask2 instanceof AsyncTask)) {
			httpRequestTask2.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) httpRequestTask2, params);
		}
	}

	/**
	 * Recommended tag titles read by refreshTags; it stays null until assigned.
	 */
	static String[] recommendedTags;
}
