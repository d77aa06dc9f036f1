/*
 * Shows the rating given for an order. The OrderEntry passed in the launching intent supplies a
 * score, drawn as five small star icons with a red word, and its content text is shown underneath.
 * onCreate reads the entry, then calls init, which sets up the custom title bar and fills the two
 * DataLayoutOrderDetails rows. getDriverService builds HTML whose img tags imgGetter turns into
 * drawables. The back button is the only click handled, and it closes the screen.
 */
package com.zentafen.android.ui.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.OrderEntry;
import com.zentafen.android.ui.view.DataLayoutOrderDetails;

public class OrderDriverScoreActivity extends Activity implements
		View.OnClickListener {

	private DataLayoutOrderDetails dataLayout_score;
	private DataLayoutOrderDetails dataLayout_content;

	private OrderEntry entry;
	private Button mBtnBack;
	private Button mBtnNext;
	private TextView mTvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// can only be installed with setFeatureInt after it, so these three calls must stay in
		// this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.order_drivice_score);
		// 自定义标题栏进行布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		// init dereferences entry for both rows, so the entry has to be read from the extras
		// before init is called.
		entry = (OrderEntry) getIntent().getExtras().get("OrderEntry");

		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_back:
			finish();
			break;
		}
	}

	private void init() {
		mBtnBack = (Button) findViewById(R.id.nav_back);
		mBtnBack.setVisibility(View.VISIBLE);
		mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
		mBtnBack.setOnClickListener(this);

		mBtnNext = (Button) findViewById(R.id.nav_next);
		mBtnNext.setVisibility(View.GONE);

		mTvTitle = (TextView) findViewById(R.id.nav_title);
		mTvTitle.setText("评论信息");

		dataLayout_score = (DataLayoutOrderDetails) findViewById(R.id.score_score);
		dataLayout_score.setOnClickListenerMasterView(this, false);
		dataLayout_score.setTitleDataInfo("司机服务");
		dataLayout_score.setBackgroundResourceMasterView(0);

		// 获取司机服务评分
		getDriverService(entry.getScore());

		dataLayout_content = (DataLayoutOrderDetails) findViewById(R.id.score_content);
		dataLayout_content.setOnClickListenerMasterView(this, false);
		dataLayout_content.setTitleDataInfo("");
		dataLayout_content.setBackgroundResourceMasterView(2);
		dataLayout_content.setDataInfo(entry.getContent(), R.color.black);

	}

	/**
	 * 根据评分显示星级和评价
	 */
	private void getDriverService(int score) {
		String str;
		// Each known score maps to five img tags, one filled f.png per 20 points with the rest
		// n.png, followed by a red label; for example 60 gives three f.png and two n.png. A score
		// other than 100, 80, 60, 40 or 20 matches no case, so the row keeps whatever text it
		// already had.
		switch (score) {
		case 100:
			str = "<font color=red>  非常好</font>";
			dataLayout_score.tv_data
					.setText(Html
							.fromHtml(
									"<img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\">"
											+ str, imgGetter, null));
			break;
		case 80:
			str = "<font color=red>  很好</font>";
			dataLayout_score.tv_data
					.setText(Html
							.fromHtml(
									"<img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\"><img src=\"n.png\">"
											+ str, imgGetter, null));
			break;
		case 60:
			str = "<font color=red>  一般</font>";
			dataLayout_score.tv_data
					.setText(Html
							.fromHtml(
									"<img src=\"f.png\"><img src=\"f.png\"><img src=\"f.png\"><img src=\"n.png\"><img src=\"n.png\">"
											+ str, imgGetter, null));
			break;
		case 40:
			str = "<font color=red>  不好</font>";
			dataLayout_score.tv_data
					.setText(Html
							.fromHtml(
									"<img src=\"f.png\"><img src=\"f.png\"><img src=\"n.png\"><img src=\"n.png\"><img src=\"n.png\">"
											+ str, imgGetter, null));
			break;
		case 20:
			str = "<font color=red>  非常不好</font>";
			dataLayout_score.tv_data
					.setText(Html
							.fromHtml(
									"<img src=\"f.png\"><img src=\"n.png\"><img src=\"n.png\"><img src=\"n.png\"><img src=\"n.png\">"
											+ str, imgGetter, null));
			break;
		}
	}

	/**
	 * Html.fromHtml calls this for each img tag, and the src name picks the normal or focus
	 * rating-bar icon. The bounds are set to the bitmap's own size because a Drawable with default
	 * empty bounds would take no space inside the text.
	 */
	private Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Bitmap bt;
			if (source.equals("n.png")) {
				bt = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_ratingbar_small_normal);
			} else if (source.equals("f.png")) {
				bt = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_ratingbar_small_focus);
			} else {
				bt = null;
			}
			Drawable d = new BitmapDrawable(bt);
			d.setBounds(0, 0, bt.getWidth(), bt.getHeight());
			return d;
		}
	};

}
