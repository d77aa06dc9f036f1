/*
 * Shows the current user's blacklisted drivers in a swipeable list, where a swipe reveals a view
 * that removes a driver. initData fills the list from a per-user cache and then triggers a server
 * refresh. loadDrivers and DriverAdapter.deleteDriver send requests whose results go to
 * LoadBlackDriversCallback and DeleteBlackDriverCallback. The shared driverList backs the adapter,
 * the cache and the paging offset. The loading flag blocks a new list request while it is set.
 */
package com.zentafen.android.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.journey.ChatInfoAdapter;
import com.zentafen.android.business.model.BlackDriverWrappedEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.StoreDriverEntity;
import com.zentafen.android.image.HeadImageDisplayer;
import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.CircleRemoteImageView;
import com.zentafen.android.view.SwipeXListView;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackDriversActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private ViewGroup emptyView;
    private ViewGroup netErrorView;

    SwipeXListView listView;
    /**
     * Adapter data must be changed on the UI thread and followed by notifyDataSetChanged.
     */
    ArrayList<StoreDriverEntity> driverList = new ArrayList<>();
    /**
     * Only onRefresh sets this, to 0, and loadDrivers then asks for the first page.
     */
    int pageOffset;
    private int pageSize = 10;
    String cacheKey;

    DriverAdapter adapter;
    /**
     * loadDrivers sets this flag, and onRefresh and onLoadMore do nothing while it is true.
     */
    boolean loading = false;
    BlackDriversActivity activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_black_drivers);
        activityRef = this;
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        buttonMiddle.setText("黑名单");
        imageLeft.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        imageLeft.setVisibility(View.VISIBLE);
        imageLeft.setOnClickListener(this);

        emptyView = (ViewGroup) findViewById(R.id.vg_no_black_drivers);
        netErrorView = (ViewGroup) findViewById(R.id.vg_net_error);
        netErrorView.setOnClickListener(this);

        listView = (SwipeXListView) findViewById(R.id.list_view);
        // The swipe-revealed area is a fifth of the screen width: 216 px on a 1080 px-wide screen.
        // getView sizes each row's right view from the same value.
        listView.setRightViewWidth(ZentafenApplication.getInstance().getScreenWidth() / 5);
        adapter = new DriverAdapter();
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        listView.setCanSwipe(true);
        listView.setHeaderBackground(Color.TRANSPARENT);
        listView.setFooterBackground(Color.TRANSPARENT);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        // There is one cache per user, so user_id 42 gives "cache_black_driver_42". getUserInfo
        // must return a user at this point.
        cacheKey = String.format("cache_black_driver_%s", BusinessMyEntity.getUserInfo().user_id);

        BlackDriverWrappedEntity wrappedEntity = (BlackDriverWrappedEntity) ZentafenApplication.getInstance().readCache(cacheKey);
        if (wrappedEntity != null) {
            if (wrappedEntity.driverList != null)
                driverList.addAll(wrappedEntity.driverList);
        }
        // Shows the cached drivers before the network answer arrives.
        adapter.notifyDataSetChanged();

        onRefresh();
    }

    private void loadDrivers() {
        loading = true;
        // The activity reference is used for both the loading dialog and the request task.
        LoadingDialogUtil.showLoading(activityRef, "");

        HttpRequestTask2 getTask = new HttpRequestTask2(activityRef, new LoadBlackDriversCallback(this));
        // A refresh starts at offset 0. Otherwise the offset is the number of drivers already
        // held, for example "10" after one full page.
        int offset = pageOffset == 0 ? 0 : driverList.size();

        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "" + pageSize);
        params.put("offset", "" + offset);

        getTask.setRequest(ApiUrls.URL_BLACK_DRIVERS, params);
        String[] args = {"get"};
        // AsyncTask instances go through NBSAsyncTaskInstrumentation.execute so the request is
        // traced, and anything else executes directly. Either way the same single argument is
        // passed.
        if (!(getTask instanceof AsyncTask)) {
            getTask.execute(args);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) getTask, args);
        }
    }

    /**
     * Wraps the live list in a new entity and stores it under this user's key, where initData
     * reads it back next time.
     */
    final void saveCache() {
        BlackDriverWrappedEntity wrappedEntity = new BlackDriverWrappedEntity();
        wrappedEntity.driverList = driverList;
        ZentafenApplication.getInstance().saveCache(wrappedEntity, cacheKey);
    }

    final void updateEmptyView() {
        // Both branches hide the network error view, so any update through here clears an earlier
        // error state.
        if (driverList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            netErrorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageOffset here makes loadDrivers request from offset 0.
        if (loading) return;
        pageOffset = 0;
        loadDrivers();
    }

    @Override
    public void onLoadMore() {
        if (loading) return;
        loadDrivers();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        switch (id) {
            case R.id.image_left:
                finish();
                break;
            case R.id.vg_net_error:
                // Tapping the error view retries a full refresh.
                onRefresh();
            default:
                break;
        }
    }

    class DriverAdapter extends BaseAdapter {
        /**
         * Car type names are looked up by the type id converted to a string.
         */
        private Map<String, CarTypeEntry> carTypeMap = ConfigData.getCarTypes();
        protected ImageLoader imageLoader = ImageLoader.getInstance();
        private ImageLoadingListener imageLoadingListener = new ChatInfoAdapter.ImageLoadListener();
        /**
         * Loading, empty and failed images all show the default head. resetViewBeforeLoading keeps
         * a recycled row from showing the previous driver's photo, and RGB_565 uses 2 bytes per
         * pixel instead of 4.
         */
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_driver_head)
                .showImageForEmptyUri(R.drawable.default_driver_head)
                .showImageOnFail(R.drawable.default_driver_head).resetViewBeforeLoading(true)
                .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new HeadImageDisplayer()).build();

        @Override
        public int getCount() {
            return driverList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the driver; rows read driverList directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // ViewHolder caches child lookups on the row through setTag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(activityRef).inflate(R.layout.layout_black_drivers, parent, false);
                holder.avatarView = (CircleRemoteImageView) convertView.findViewById(R.id.store_driver_list_item_left_img);
                holder.nameView = (TextView) convertView.findViewById(R.id.store_driver_list_item_left_name);
                holder.carTypeView = (TextView) convertView.findViewById(R.id.store_driver_item_car_type);
                holder.carNameView = (TextView) convertView.findViewById(R.id.store_driver_item_car_name);
                holder.rightView = convertView.findViewById(R.id.item_right);
                holder.frontView = (ViewGroup) convertView.findViewById(R.id.vg_front);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Listeners are rebound on every call because a recycled row may now show a different
            // position.
            holder.frontView.setOnClickListener(new DriverItemClickListener(this, position));
            // Keeps each row's delete area as wide as the list's swipe distance.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listView.getRightViewWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(layoutParams);
            holder.rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was last bound.
                    deleteDriver(position);
                }
            });

            StoreDriverEntity entity = driverList.get(position);
            String photoUrl = entity.getPhotoId();

            // A null or blank URL skips the loader and shows the default head directly.
            if (photoUrl == null || TextUtils.isEmpty(photoUrl.trim())) {
                holder.avatarView.setImageResource(R.drawable.default_driver_head);
            } else {
                imageLoader.displayImage(photoUrl, holder.avatarView, displayOptions, imageLoadingListener);
            }

            String nameText = entity.getName();
            // Shows only the first character followed by "师傅"; an empty name clears the view.
            if (!TextUtils.isEmpty(nameText)) {
                nameText = nameText.substring(0, 1) + "师傅";
                holder.nameView.setText(nameText);
            } else {
                holder.nameView.setText("");
            }

            holder.carNameView.setText(entity.getBrand());

            //车型
            if (carTypeMap != null && entity != null && carTypeMap.get(entity.getCarTypeId() + "") != null) {
                CarTypeEntry carTypeEntry = carTypeMap.get(entity.getCarTypeId() + "");
                holder.carTypeView.setText(carTypeEntry.getName().replace("车型", ""));
            } else {
                holder.carTypeView.setText("");
            }

            return convertView;
        }

        /**
         * Shows the default loading dialog and sends a delete request with the driver's id.
         * DeleteBlackDriverCallback receives the result along with this adapter and the position.
         */
        protected void deleteDriver(final int position) {
            LoadingDialogUtil.showDefaultLoading(activityRef);
            HttpRequestTask2 getTask = new HttpRequestTask2(activityRef, new DeleteBlackDriverCallback(this, position));
            HashMap<String, String> params = new HashMap<>();
            // position must still be a valid index into driverList when this runs.
            params.put("driver_id", "" + driverList.get(position).getDirverId());

            getTask.setRequest(ApiUrls.URL_DELETE_BLACK_DRIVER, params);
            String[] args = {"delete"};
            if (!(getTask instanceof AsyncTask)) {
                getTask.execute(args);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) getTask, args);
            }
        }

        private class ViewHolder {
            public CircleRemoteImageView avatarView;
            public TextView nameView;
            public TextView carTypeView;
            public TextView carNameView;
            public View rightView;
            public ViewGroup frontView;
        }
    }
}
