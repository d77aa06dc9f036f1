/*
 * Shows a grid of preference items fetched from the server and posts the user's selection back. An
 * optional order passed in the intent extra "data" changes the screen: it adds a second choice
 * panel and sends the order's service id with both requests. onCreate binds views and reads that
 * order in initView, then fetches the items in loadFavourites. The favourites list is read by
 * updateTitle and postFavourite. Both network calls go through HttpRequestTask2, with a request
 * and a callback object wired in before execute.
 */
package com.zentafen.android.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.FavouriteItem;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.image.IconBitmapDisplayer;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listens for clicks on the header buttons through onClick; the two choice panels and the grid
 * items get their own listener objects.
 */
public class MyFavouriteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order handed in through the intent; null means the screen was opened on its own rather than
     * for an order.
     */
    BOrderEntity order;

	private TextView onlyText;
	private TextView allText;
	private LinearLayout onlyLayout;
	private LinearLayout allLayout;
	private HashMap<Boolean, String> labels = new HashMap<Boolean, String>();
	private GridView gridView;
	TextView titleText;
	/**
	 * Items shown in the grid; updateTitle and postFavourite read each item's key, name and
	 * selected flag.
	 */
	ArrayList<FavouriteItem> favourites;
	/**
	 * Reused by updateTitle so each refresh clears one builder instead of allocating a new one.
	 */
	private StringBuilder selectedBuilder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_favourite_main);
		// Must run before loadFavourites, because it reads the order from the intent and
		// loadFavourites decides on it whether to send an order id.
		initView();
		loadFavourites();
	}


	@Override
	protected void initView() {
		headerTitle.setText("用车喜好");
		leftImage.setOnClickListener(this);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		rightButton.setText("确定");
		rightButton.setOnClickListener(this);
		// The confirm button is hidden; saving is reached through the choice panels instead.
		rightButton.setVisibility(View.GONE);

		onlyLayout = (LinearLayout) findViewById(R.id.myfavourite_only);
		allLayout = (LinearLayout) findViewById(R.id.myfavourite_all);
		onlyText = (TextView) findViewById(R.id.myfavourite_only_text);
		allText = (TextView) findViewById(R.id.myfavourite_all_text);
		titleText = (TextView) findViewById(R.id.tv_favourite_title);
		gridView = (GridView) findViewById(R.id.gridview_favourite);
		order = (BOrderEntity) getIntent().getSerializableExtra("data");
		// With an order, both the one-time and the always panels are shown; without one, only the
		// always panel is shown, relabelled as confirm.
		if (order != null) {
			onlyText.setText("仅限本次");
			allText.setText("以后都是");
			onlyLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);

		} else {
			allText.setText("确定");
			onlyLayout.setVisibility(View.GONE);
			allLayout.setVisibility(View.VISIBLE);
		}
		onlyLayout.setOnClickListener(new OnlyClickListener(this));
		allLayout.setOnClickListener(new AllClickListener(this));
	}
	
	@Override
	protected void loadFavourites() {
		// With no network the fetch is skipped after a toast, so the grid stays empty.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showToast(R.string.network_unavailable);
			return;
		}
		HttpRequestTask2 task = new HttpRequestTask2(this, new FavouritesCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		if (order != null) {
			// Concatenating with an empty string turns the numeric id into the text form the
			// parameter map needs.
			params.put("service_order_id", order.serviceOrderId + "");
		}
		task.setRequest(ApiUrls.GET_FAVOURITES, params);
		String[] args = {"get"};
		// run through the monitoring agent when the task is an AsyncTask
		if (!(task instanceof AsyncTask)) {
			task.execute(args);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, args);
		}
	}

	final void updateTitle() {
		if (selectedBuilder == null) {
			selectedBuilder = new StringBuilder();
		}
		// Clearing the shared builder first keeps names from a previous refresh out of the new
		// title.
		selectedBuilder.delete(0, selectedBuilder.length());
		selectedBuilder.append("我想要:");
		for (int i = 0; i < favourites.size(); i++) {
			if (favourites.get(i).getSelected() == 1) {
				// Each selected name is followed by a separator, for example A and B give the
				// prefix then "A、B、".
				selectedBuilder.append(favourites.get(i).getName()).append("、");
			}
		}
		// Dropping the last character removes the trailing separator, so the A and B example ends
		// as the prefix then "A、B".
		titleText.setText(selectedBuilder.substring(0, selectedBuilder.length() - 1));
	}

	/**
	 * Each call builds a fresh adapter and click listener over the same list, so a rebind replaces
	 * the whole grid state.
	 */
	private void bindGrid(ArrayList<FavouriteItem> items) {
		GridAdapter adapter = new GridAdapter(this);
		adapter.setItems(items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this, items));
	}

	/**
	 * Renders each item as a square cell whose background, check mark, text colour and icon follow
	 * the item's selected flag.
	 */
	public class GridAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private ArrayList<FavouriteItem> items;

		public GridAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
		}
		
		public void setItems(ArrayList<FavouriteItem> items) {
			this.items = items;
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.favourite_grid_item, null);
			ViewGroup layout = (ViewGroup) view.findViewById(R.id.rl_gv_layout);
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_Box);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_grid_ItemImage);
			TextView textView = (TextView) view.findViewById(R.id.tv_grid_ItemText);

			// Each cell is a square one third of the grid's width, so with a width of 900 pixels a
			// cell is 300 by 300.
			view.setLayoutParams(new GridView.LayoutParams(gridView.getWidth() / 3, gridView.getWidth() / 3));

			textView.setText(items.get(position).getName());

			// Only a selected value of exactly 1 counts as selected; any other value is drawn as
			// unselected.
			if (items.get(position).getSelected() == 1) {
				layout.setBackgroundResource(R.drawable.btn_gray_red_selected_edge);
				checkBox.setChecked(true); // 选中
				checkBox.setVisibility(View.VISIBLE);
				textView.setTextColor(0xffffffff);
				// On load failure or an empty URL, both branches fall back to the same local icon.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnFail(R.drawable.icon_my_favourite)
						.showImageForEmptyUri(R.drawable.icon_my_favourite)
						.resetViewBeforeLoading(false)  // default
						.cacheOnDisk(true)
						.cacheInMemory(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new IconBitmapDisplayer())
						.build();
				// Selected items show their separate selected icon URL, not the normal one.
				ImageLoader.getInstance().displayImage(items.get(position).getSelectedIconUrl(), imageView, options);
			} else {
				layout.setBackgroundResource(R.drawable.btn_gray_edge);
				checkBox.setVisibility(View.INVISIBLE);
				textView.setTextColor(0xff000000);
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnFail(R.drawable.icon_my_favourite)
						.showImageForEmptyUri(R.drawable.icon_my_favourite)
						.resetViewBeforeLoading(false)  // default
						.cacheOnDisk(true)
						.cacheInMemory(true)
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.considerExifParams(true)
						.displayer(new IconBitmapDisplayer())
						.build();
				ImageLoader.getInstance().displayImage(items.get(position).getIconUrl(), imageView, options);
			}
			return view;
		}
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.button_right:
			// The argument 1 is sent as set_global by postFavourite.
			saveSetting(1);
			break;
		case R.id.image_left:
			finish();
			break;
		default:
			break;
		}
	}

	private void saveSetting(int setting) {
		// Without an order the choice is saved globally with no order id; with an order it is tied
		// to the order's service id.
		if (order == null) {
			MobclickAgent.onEvent(this, "my_set_like");
			postFavourite(setting, null);
		} else {
			MobclickAgent.onEvent(this, "trip_send_like");
			if (order.serviceOrderId > 0) {
				this.postFavourite(setting, String.valueOf(order.serviceOrderId));
			} else {
				// An order with a zero or negative service id closes the screen without posting
				// anything.
				finish();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void postFavourite(int setGlobal, String serviceOrderId) {
		HttpRequestTask2 task = new HttpRequestTask2(this, new SaveCallback(this));
		HashMap<String, String> params = new HashMap<String, String>();
		// A null list still posts, with an empty JSON object as favor.
		if (favourites != null) {
			for (int i = 0; i < favourites.size(); i++) {
				// Each item's key maps to its selected flag as text, so keys a selected and b
				// unselected give the entries "a" to "1" and "b" to "0".
				params.put(favourites.get(i).getKey(), favourites.get(i).getSelected() + "");
			}
		}
		Gson gson = new Gson();
		// The whole selection travels as one JSON string in the favor field, next to the plain
		// set_global and service_order_id fields.
		String json = gson.toJson(params);
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("favor", json);
		data.put("set_global", setGlobal + "");
		if (serviceOrderId != null) {
			data.put("service_order_id", serviceOrderId);
		}
		task.setRequest(ApiUrls.SET_FAVOURITES, data);
		String[] args = {"post"};
		if (!(task instanceof AsyncTask)) {
			task.execute(args);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, args);
		}
	}
}
