/*
 * Lists the user's one-tap car-call shortcuts in a grid with circular icons, and lets the user add
 * new ones or delete existing ones. The list is loaded with a GET on quickCarUrl and deleted from
 * with a DELETE on the same URL; QuickCarCallback and DeleteCarCallback receive the results. The
 * right title-bar text doubles as the edit/finished toggle, and its label is the edit-mode state.
 * selectedPosition records the last tapped tile, so a returned add/edit result can replace that
 * slot, and pressing back hands the current list back to the caller.
 */
package com.zentafen.android.my;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.QuickCarEntity;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键呼车车辆列表
 */
public class OneKeyOrderCarListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView gridView;
	private DisplayImageOptions imageOptions;
	/**
	 * The adapter reads this list directly, so any change must be followed by
	 * notifyDataSetChanged.
	 */
	List<QuickCarEntity> carList = new ArrayList<QuickCarEntity>();
	CarListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_key_order_car_list);
		initViews();
		initData();
		bindListeners();

		loadCarList(true);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Returns the current list under "extra_one_key_data" with RESULT_OK. The back image in
		// onClick calls finish() directly and sets no result.
		intent.putParcelableArrayListExtra("extra_one_key_data", (ArrayList) carList);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void initViews() {
		initTitleBar();
		gridView = (GridView) findViewById(R.id.gridview);
	}

	private void initTitleBar() {
		titleText.setText(R.string.txt_one_key_order_car_list_title);
		backImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
		backImage.setVisibility(View.VISIBLE);

		rightText.setText(R.string.txt_edit);
		rightText.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		// Failed and empty image URLs both show the default car icon. RGB_565 uses 2 bytes per
		// pixel instead of 4, and the circle displayer crops each icon round.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnFail(R.drawable.icon_one_key_order_car_defult)
		.showImageForEmptyUri(R.drawable.icon_one_key_order_car_defult)
		.cacheOnDisk(true).cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new CircleBitmapDisplayer())
		.build();
		
		adapter = new CarListAdapter();
		gridView.setAdapter(adapter);
	}

	private void bindListeners() {
		backImage.setOnClickListener(this);
		rightText.setOnClickListener(this);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * toggleEditMode does nothing while loading is true. deleting is set when a delete request
	 * starts.
	 */
	boolean loading;
	boolean deleting;
	/**
	 * 加载数据
	 */
	private void loadCarList(boolean dialog) {
		loading = true;
		HttpRequestTask2 httpRequestTask = new HttpRequestTask2(
				new QuickCarCallback(this, dialog));
		if (dialog){
			LoadingDialogUtil.show(this,
					getString(R.string.loading_data));
		}

		Map<String, String> param = new HashMap<String, String>();
		// Both the input and output coordinate types are set to the current location's type, so
		// the coordinates come back in the same system the app is using.
		param.put("out_coord_type", ZentafenApplication.currentLocation.getCoordinateType()
				.getValue());
		param.put("in_coord_type", ZentafenApplication.currentLocation.getCoordinateType()
				.getValue());
		httpRequestTask.setRequest(ApiUrls.quickCarUrl, param);
		String[] requestMethod = {"get"};
		// 经 NBS 监测执行请求
		if (!(httpRequestTask instanceof AsyncTask)) {
			httpRequestTask.execute(requestMethod);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) httpRequestTask, requestMethod);
		}
	}

	/**
	 * 刷新车辆信息列表
	 */
	final void refreshList() {
		// The edit button is shown only when there is at least one entry to edit.
		if (carList.size() == 0){
			rightText.setVisibility(View.GONE);
		}else{
			rightText.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 移除已选择删除的
	 */
	private void removeSelectedCar() {
		// Only the entry in selectedEntity is removed, and a null value just redraws the list.
		if (selectedEntity != null)
			carList.remove(selectedEntity);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.button_right: { // 编辑

			toggleEditMode();

			break;
		}
		case R.id.image_left: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 切换编辑模式
	 */
	final void toggleEditMode() {
		// Edit mode cannot change while a list load is in progress.
		if (loading) {
			return;
		}
		// The current mode is read from the button label. If it shows "finished", edit mode is on
		// and this call turns it off; any other label turns it on.
		if (getString(R.string.txt_finished).equals(
				rightText.getText().toString())) {
			setEditMode(false);
			rightText.setText(R.string.txt_edit);
		} else {
			rightText.setText(R.string.txt_finished);
			setEditMode(true);
		}
	}

	/**
	 * 设置编辑模式
	 */
	private void setEditMode(boolean editMode) {
		// isDeleteMode is set on every entity, and getView reads it to show or hide each tile's
		// delete mark.
		for (QuickCarEntity entity : carList) {
			entity.isDeleteMode = editMode;
		}
		
		// Turning edit mode on goes through removeSelectedCar, which does not touch the edit
		// button. Turning it off goes through refreshList, which also updates the button's
		// visibility from the list size.
		if (editMode){
			removeSelectedCar();
		}else{
			refreshList();
		}
	}

	private QuickCarEntity selectedEntity;
	private int selectedPosition = -1;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position is stored before branching, so that onActivityResult can later
		// replace that slot.
		QuickCarEntity entity = carList.get(position);
		selectedPosition = position;
		if (entity.isAddEntrance) { // 添加
			openCarEditor(false, null);
		} else {
			if (entity.isDeleteMode) {
				// 确认删除用车方式
				confirmDeleteCar(entity, position);
			} else {
				openCarEditor(true, entity);
			}
		}
	}

	/**
	 * 打开车辆编辑器
	 */
	private void openCarEditor(boolean isEdit, QuickCarEntity entity) {
        // Editing an existing entry only shows a "coming soon" dialog. Only the add path opens the
        // editor, with request code 256, which onActivityResult checks for.
        if(isEdit){
            DialogUtils.showDialog(this, "编辑功能近期上线,敬请期待!", "确定", null);
        }else{
            Intent intent = new Intent(OneKeyOrderCarListActivity.this,
                    AddOrModifyOneKeyOrderCarActivity.class);
            if (isEdit) {
                // 当前只支持添加
                intent.putExtra("extra_data", entity);
            }
            startActivityForResult(intent, 256);
        }

	}

	/**
	 * 确认删除用车方式
	 * 
	 * @param position
	 */
	private void confirmDeleteCar(final QuickCarEntity entity, final int position) {
		// Uses the context field inherited from BaseActivity. With no network, a toast is shown
		// and no dialog is opened.
		if (!NetworkUtils.isNetworkAvailable(context)){
			CommonUtils.showToast(context, R.string.net_error);
			return;
		}
		if (entity == null){
			return;
		}
		// A new confirmation dialog opens only when DialogUtils has no dialog currently showing,
		// so repeated taps do not stack dialogs.
		if (DialogUtils.currentDialog == null || !DialogUtils.currentDialog.isShowing()) {
			DialogUtils.showDialog(OneKeyOrderCarListActivity.this,
			"删除“" + entity.name + "”快捷用车方式?", "删除", "取消", new ConfirmDeleteListener(this, position),
					new CancelDeleteListener(this));
		}
	}
	
	/**
	 * Sends the tapped entry's orderShortId as short_id in a DELETE request to the same URL used
	 * for loading, while a "deleting" progress dialog is shown.
	 */
	void deleteCar(int position){
		deleting = true;
		HttpRequestTask2 httpRequestTask = new HttpRequestTask2(
				new DeleteCarCallback(this, position));

		LoadingDialogUtil.show(this,
				getString(R.string.txt_deleting));

		Map<String, String> param = new HashMap<String, String>();
		param.put("short_id", carList.get(position).orderShortId);
		httpRequestTask.setRequest(ApiUrls.quickCarUrl, param);
		String[] requestMethod = {"delete"};
		// 经 NBS 监测执行请求
		if (!(httpRequestTask instanceof AsyncTask)) {
			httpRequestTask.execute(requestMethod);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) httpRequestTask, requestMethod);
		}
	}

	/**
	 * 移除快捷快车
	 */
	void removeShortcut(final QuickCarEntity entity) {
		// Builds the launcher broadcast that removes a home-screen shortcut, which the launcher
		// matches by the entity's name and its launch intent.
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, entity.name);

		ComponentName comp = new ComponentName(this.getPackageName(),
				getAppName());
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, (new Intent()).setComponent(comp)
				.setAction(Intent.ACTION_MAIN));

		Intent launchIntent = new Intent(this, LoadingActivity.class);
		launchIntent.setAction(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		launchIntent.putExtra("extra_data",entity);
		// This second put under EXTRA_SHORTCUT_INTENT replaces the component intent set above. The
		// launcher gets the LoadingActivity main/launcher intent that carries the entity as
		// "extra_data".
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

		// 发送广播
		sendBroadcast(intent);
	}

	/**
	 * Reads this package's application label through PackageManager; removeShortcut uses it as the
	 * class part of a ComponentName.
	 */
	public String getAppName() {
		PackageManager pm = null;
		ApplicationInfo applicationInfo = null;

		try {
			pm = getApplicationContext().getPackageManager();
			applicationInfo = pm.getApplicationInfo(this.getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName =(String) pm.getApplicationLabel(applicationInfo);
		return applicationName;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the add editor (request code 256) with RESULT_OK are handled. A
		// returned entity replaces the tapped slot; with no entity, the list is reloaded without a
		// progress dialog.
		if (256 == requestCode && RESULT_OK == resultCode){

			if (data.hasExtra("extra_data")){
				QuickCarEntity entity = (QuickCarEntity) data.getParcelableExtra("extra_data");
				adapter.replaceEntity(entity);
				LogUtils.info("mylocation",
						"com.zentafen.android.my.OneKeyOrderCarListActivity.onActivityResult:" + entity.content.to_pos);
			}else{
				loadCarList(false);
			}
		}
	}

	public class CarListAdapter extends BaseAdapter {

		private class ViewHolder {
			ImageView icon;
			ImageView deleteButton;
			TextView nameText;
		}

		@Override
		public int getCount() {
			return carList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the entity; callers read carList directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Item views are reused: the ViewHolder stored in the tag saves repeating the
			// findViewById lookups on each scroll.
			if (null == convertView) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(OneKeyOrderCarListActivity.this)
						.inflate(R.layout.one_key_order_car_list_item, null);

				holder.icon = (ImageView) convertView.findViewById(R.id.img_one_key_order_car_item);
				holder.deleteButton = (ImageView) convertView
						.findViewById(R.id.img_one_key_order_car_delete);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_one_key_order_car_item);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			QuickCarEntity entity = carList.get(position);

			// The delete mark follows isDeleteMode, but the add tile overrides it below so that
			// tile never shows a delete mark. INVISIBLE keeps the mark's space so the layout stays
			// the same.
			holder.deleteButton.setVisibility(entity.isDeleteMode ? View.VISIBLE
					: View.INVISIBLE);

			ImageLoader.getInstance().displayImage(entity.content.icon_image, holder.icon,
					imageOptions);

			if (entity.isAddEntrance) { // 添加
				holder.deleteButton.setVisibility(View.INVISIBLE);
			}

			holder.nameText.setText(entity.name);
			
			return convertView;
		}
		
		/**
		 * Replaces the entry at the last tapped position, returning early when nothing has been
		 * tapped yet (-1).
		 */
		public void replaceEntity(QuickCarEntity quickCar){
			if (selectedPosition < 0 || getCount() < selectedPosition){
				return;
			}
			carList.remove(selectedPosition);
			carList.add(selectedPosition, quickCar);
			notifyDataSetChanged();
		}
	}
}
