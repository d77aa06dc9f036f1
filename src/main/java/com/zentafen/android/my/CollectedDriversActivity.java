/*
 * Shows the current user's collected drivers in a swipeable list, first from a per-user cache and
 * then from the server. onCreate builds the views, then loadCachedDrivers fills drivers from the
 * cache and calls onRefresh, which resets page to 0 and calls loadDrivers. onRefresh and
 * onLoadMore do nothing while the loading flag is true, so only one list request is started at a
 * time. The drivers list is shared by the adapter, the cache writers and the removal paths, so
 * each change to it is followed by notifyDataSetChanged. Server replies reach callback objects
 * that are handed this activity or its adapter.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.api.driver.request.CollectedDriverRequest;
import com.zentafen.android.business.entity.CollectedDriver;
import com.zentafen.android.business.entity.CollectedDriverCache;
import com.zentafen.android.business.entity.UserManager;
import com.zentafen.android.business.journey.ImageLoadHelper;
import com.zentafen.android.data.BankRepository;
import com.zentafen.android.data.CarType;
import com.zentafen.android.image.AvatarDisplayer;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.view.CircleRemoteImageView;
import com.zentafen.android.view.SwipeXListView;
import com.zentafen.android.view.XListView;

import java.util.ArrayList;
import java.util.Map;

public class CollectedDriversActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    /**
     * 收藏的司机列表为空
     */
    private ViewGroup emptyView;
    /**
     * 网络异常提示、刷新
     */
    private ViewGroup errorView;
    /**
     * 司机列表
     */
    SwipeXListView listView;
    /**
     * 收藏司机列表的缓存键名
     */
    private String cacheKey;

    /**
     * 收藏的司机列表
     */
    ArrayList<CollectedDriver> drivers = new ArrayList<CollectedDriver>();
    /**
     * 数据页数，为0时从头加载
     */
    int page;
    /**
     * 分页大小
     */
    private int pageSize = 10;
    /**
     * 是否正在获取数据
     */
    boolean loading = false;

    /**
     * The adapter reads drivers directly rather than holding its own copy, so it must be notified
     * after every change to that list.
     */
    DriverAdapter adapter;
    /**
     * 用于匹配onActivityResult的请求码
     */
    int requestCode = 1001;
    /**
     * 当前activity的引用
     */
    CollectedDriversActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_collected_drivers);
        // Set before initView so the adapter, which inflates rows and shows dialogs through this
        // field, never reads it as null.
        activity = this;

        // initView must run first: loadCachedDrivers calls adapter.notifyDataSetChanged, and the
        // adapter is only created in initView.
        initView();
        loadCachedDrivers();
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        titleView.setText("收藏的司机");
        leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        emptyView = (ViewGroup) findViewById(R.id.vg_no_collected_drivers);

        errorView = (ViewGroup) findViewById(R.id.vg_net_error);
        errorView.setOnClickListener(this);
        listView = (SwipeXListView) findViewById(R.id.list_view);
        // The swipe-revealed area is one fifth of the screen width, e.g. a 1080 px screen gives
        // 216 px; getView reads this width back for each row's right view.
        listView.setRightViewWidth(ZentafenApplication.getInstance().getScreenWidth() / 5);
        adapter = new DriverAdapter();
        listView.setAdapter(adapter);
        listView.setCanSwipe(true);
        listView.setHeaderBackground(0);
        listView.setFooterBackground(0);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);

    }

    /**
     * 加载缓存中收藏的司机列表
     */
    protected void loadCachedDrivers() {
        // 缓存键名与当前用户相关
        cacheKey = String.format("cache_store_driver_%s", UserManager.getInstance().userId);
        // Returns null when nothing is stored under the key; the cast expects the object that
        // saveCachedDrivers or removeDriver stored there.
        CollectedDriverCache cache = (CollectedDriverCache) ZentafenApplication.getInstance().getCacheObject(cacheKey);
        if (cache != null && cache.drivers != null) {
            // drivers is still empty on first creation, so the cached list is shown as it was
            // saved until the server replies.
            drivers.addAll(cache.drivers);
            adapter.notifyDataSetChanged();
        }
        // A server request always follows, so the cache only fills the screen until fresh data
        // arrives.
        onRefresh();
    }

    /**
     * 从服务器加载司机列表
     */
    private void loadDrivers() {
        // Set before the request so onRefresh and onLoadMore skip new requests while this one is
        // out.
        loading = true;
        ProgressDialogUtils.show(activity, "");
        // Page 0 asks from the start; any other page asks from the count already held, e.g. 20
        // drivers held gives offset 20 and the next 10 rows.
        int offset = 0;
        if (page != 0) {
            offset = drivers.size();
        }
        new CollectedDriverRequest(this).getCollectedDrivers(pageSize, offset, new LoadDriversCallback(this));

    }

    /**
     * 更新空状态视图显示
     */
    final void updateEmptyState() {
        // Both branches hide the error view, so a successful reply also clears an earlier network
        // error.
        if (drivers.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将收藏的司机列表保存进缓存
     */
    final void saveCachedDrivers() {
        CollectedDriverCache cache = new CollectedDriverCache();
        // The cache holds the same list object as drivers, not a copy.
        cache.drivers = drivers;
        ZentafenApplication.getInstance().putCacheObject(cache, cacheKey);
    }

    /**
     * 移除指定位置的收藏司机
     * 
     * @param position
     *            要移除的司机的位置
     */
    final void removeDriver(int position) {
        // Removal is by index, so a position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        drivers.remove(position);
        adapter.notifyDataSetChanged();

        // Same cache write as saveCachedDrivers, so the stored list matches the screen after the
        // removal.
        CollectedDriverCache cache = new CollectedDriverCache();
        cache.drivers = drivers;
        ZentafenApplication.getInstance().putCacheObject(cache, cacheKey);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes loadDrivers use offset 0 and start the list over.
        if (!loading) {
            page = 0;
            loadDrivers();
        }
    }

    @Override
    public void onLoadMore() {
        // page is left as it is, so when it is not 0 the current list size becomes the offset.
        if (!loading) {
            loadDrivers();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_left:
            finish();
            break;
        // Tapping the network error view retries from the first page.
        case R.id.vg_net_error:
            onRefresh();
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for requests started with this activity's code 1001 and carrying data are
        // handled; a missing isCollected extra defaults to true and keeps the driver.
        if (requestCode == this.requestCode && data != null) {
            boolean isCollected = data.getBooleanExtra("isCollected", true);
            if (!isCollected) {
                // The id arrives as a string; a null or non-numeric value makes parseInt throw
                // NumberFormatException.
                int driverId = Integer.parseInt(data.getStringExtra("driver_id"));
                // Linear search that removes only the first matching driver; breaking right after
                // the removal also avoids reading shifted indexes.
                for (int i = 0; i < drivers.size(); i++) {
                    if (drivers.get(i).getDriverId() == driverId) {
                        drivers.remove(i);
                        adapter.notifyDataSetChanged();
                        saveCachedDrivers();
                        updateEmptyState();
                        break;
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds each driver row; getItem and getItemId return the position itself rather than the
     * driver.
     */
    class DriverAdapter extends BaseAdapter {

        /**
         * Car types are fetched once when the adapter is created and looked up by the car type id
         * as a string.
         */
        private Map<String, CarType> carTypes = BankRepository.getCarTypes();
        protected ImageLoader imageLoader = ImageLoader.getInstance();
        private ImageLoadingListener loadingListener = new ImageLoadHelper.LoadingListener();
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_driver_head)
                .showImageForEmptyUri(R.drawable.default_driver_head).showImageOnFail(R.drawable.default_driver_head)
                .resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new AvatarDisplayer()).build();

        @Override
        public int getCount() {
            return drivers.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            // Rows are recycled: a new view gets its holder stored as its tag, and a reused view
            // gets its holder back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.layout_collected_drivers, null);
                holder.avatarView = (CircleRemoteImageView) view.findViewById(R.id.store_driver_list_item_left_img);
                holder.nameView = (TextView) view.findViewById(R.id.store_driver_list_item_left_name);
                holder.carTypeView = (TextView) view.findViewById(R.id.store_driver_item_car_type);
                holder.carNameView = (TextView) view.findViewById(R.id.store_driver_item_car_name);
                holder.acceptedCountView = (TextView) view.findViewById(R.id.store_driver_item_accepted_count);
                holder.rightView = view.findViewById(R.id.item_right);
                holder.frontView = (ViewGroup) view.findViewById(R.id.vg_front);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // The width is rebuilt on each bind from the list view so it always matches the one
            // fifth of the screen set in initView.
            LinearLayout.LayoutParams rightViewParams = new LinearLayout.LayoutParams(listView.getRightViewWidth(),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rightView.setLayoutParams(rightViewParams);
            // A new listener is made on every bind so a recycled row acts on the position it now
            // shows.
            holder.rightView.setOnClickListener(new RemoveDriverClickListener(this, position));

            final CollectedDriver driver = drivers.get(position);
            holder.frontView.setOnClickListener(new DriverClickListener(this, driver));

            // A null, empty or whitespace-only URL skips the image loader and shows the default
            // head directly.
            if (driver.getAvatarUrl() != null && !TextUtils.isEmpty(driver.getAvatarUrl().trim())) {
                imageLoader.displayImage(driver.getAvatarUrl(), holder.avatarView, displayOptions, loadingListener);
            } else {
                holder.avatarView.setImageResource(R.drawable.default_driver_head);
            }
            String driverName = driver.getName();
            // Only the first character of the name is shown, followed by 师傅, e.g. a name starting
            // with 王 shows 王师傅; an empty name leaves the text as it was.
            if (driverName.length() > 0) {
                holder.nameView.setText(new StringBuilder(String.valueOf(driverName.substring(0, 1))).append("师傅").toString());

            }
            holder.carNameView.setText(driver.getCarName());

            // Concatenating with an empty string turns the count into text for setText.
            holder.acceptedCountView.setText(driver.getAcceptedCount() + "");

            // An id with no matching car type clears the text view. A match has 车型
            // stripped from its name.
            if (carTypes != null && driver != null && carTypes.get(driver.getCarTypeId() + "") != null) {
                // The key is the id concatenated into a string, e.g. id 3 looks up "3".
                holder.carTypeView.setText(carTypes.get(driver.getCarTypeId() + "").getName().replace("车型", ""));
            } else {
                holder.carTypeView.setText("");
            }
            return view;
        }

        /**
         * 取消收藏司机
         * 
         * @param position
         *            司机在适配器中的位置
         */
        protected void unfavorite(final int position) {
            // The dialog opens before the request; the callback gets this adapter and the position
            // to remove.
            ProgressDialogUtils.show(activity);
            new CollectedDriverRequest(activity).removeCollectedDriver(drivers.get(position).getDriverId() + "",
                    new RemoveDriverCallback(this, position));
        }

        /**
         * 司机列表项的ViewHolder
         */
        private class ViewHolder {
            public CircleRemoteImageView avatarView;
            public TextView nameView;
            public TextView carTypeView;
            public TextView carNameView;
            public TextView acceptedCountView;
            /**
             * rightView is the swipe-revealed area whose click removes the driver; frontView is
             * the visible part whose click opens the driver.
             */
            public View rightView;
            public ViewGroup frontView;
        }
    }
}
