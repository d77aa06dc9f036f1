/*
 * Backs a list view of UserDecideData rows. It keeps the full list given to setDatas and a
 * filtered copy in showDatas, which getCount and getView read. setDatas and setFilterCarTypeIds
 * both end in applyFilter, which rebuilds showDatas, calls readyListener when rows remain and
 * refreshes the list. getView recycles rows through a ViewHolder kept in the view tag, stripes
 * their backgrounds, and hands holder creation and binding to createViewHolder and setViewData.
 * Image loads share one listener that fades a URI in only the first time it finishes loading.
 */
package com.zentafen.android.business.ordercar.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.business.model.AppDataManager;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.ordercar.UserDecideData;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.CircleRemoteImageView;
import com.zentafen.android.view.OnListReadyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class UserDecideCarListAdapter extends BaseAdapter implements UserDecideItemListener {
    private static final String TAG = UserDecideCarListAdapter.class.getSimpleName();
	public enum AdapterType {
		Recent, Future
	}
	protected AdapterType adapterType = AdapterType.Recent;
	/**
	 * Unfiltered source rows; setDatas stores the caller's list reference here and does not copy
	 * it.
	 */
	private List<UserDecideData> allDatas = new ArrayList<UserDecideData>();
	/**
	 * Rows actually shown; applyFilter clears and refills this same list object, so positions in
	 * getView index into it, not into allDatas.
	 */
	protected List<UserDecideData> showDatas = new ArrayList<UserDecideData>();
	private int selectedPosition = -1;
	protected LayoutInflater inflater;
	protected int layoutResId;
	protected DisplayImageOptions imageOptions;
	protected DisplayImageOptions avatarOptions;
	protected Context context;
	protected ItemActionListener listener;
	protected OnListReadyListener readyListener;
	protected BOrderEntity order;
	protected Drawable kilometerIcon;
	protected Drawable timeIcon;
	protected int whiteColor;
    /**
     * Car type ids to keep; null means no filtering, so every row in allDatas is shown.
     */
    private List<Integer> filterCarTypeIds;
	protected float textSize;
	protected ImageLoader imageLoader;
	protected ImageLoadingListener loadingListener;
	static class FadeInImageListener extends SimpleImageLoadingListener {

		/**
		 * Static, so one list is shared by every listener instance; it only grows, one entry per
		 * distinct URI that has finished loading.
		 */
		public static final List<String> loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Fades only on the first completed load of a URI; a later load of the same URI,
				// e.g. when a recycled row shows it again, appears without animation.
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					// Runs the fade over 500 milliseconds.
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}

	/**
	 * applyFilter reads order whenever a filter is set, so order must not be null then. Icons,
	 * color and the image loader are resolved once here and reused by every row.
	 */
	public UserDecideCarListAdapter(Context context,OnListReadyListener readyListener,BOrderEntity order,
			ItemActionListener listener,int layoutResId) {
		this.inflater = LayoutInflater.from(context);
		this.layoutResId = layoutResId;
		this.context = context;
		this.listener = listener;
		this.order = order;
		this.readyListener = readyListener;
		kilometerIcon = this.context.getResources().getDrawable(R.drawable.list_driver_kilometer_small);
	    // A Drawable needs bounds before it is drawn; using its minimum size keeps the icon at its
	    // natural dimensions.
	    kilometerIcon.setBounds(0, 0, (kilometerIcon.getMinimumWidth()), (kilometerIcon.getMinimumHeight()));
	    timeIcon = this.context.getResources().getDrawable(R.drawable.list_driver_time_small);
	    timeIcon.setBounds(0, 0, (timeIcon.getMinimumWidth()), (timeIcon.getMinimumHeight()));
	    whiteColor = this.context.getResources().getColor(R.color.white);
	    textSize = 12.0f;
	    imageLoader = ImageLoader.getInstance();
	    loadingListener = new FadeInImageListener();
	}

	public void setAdapterType(AdapterType adapterType) {
		this.adapterType = adapterType;
	}

	/**
	 * A null list is ignored, so the current rows and filter result stay as they are.
	 */
	public void setDatas(List<UserDecideData> datas) {
		if (datas != null) {
			allDatas = datas;
			LogUtils.debug(TAG, "before fileter mUserDecideDatas.size : " + allDatas.size());
			applyFilter();
		}
	}
    /**
     * Passing null removes the filter. The list is kept by reference and read again on every later
     * applyFilter.
     */
    public void setFilterCarTypeIds(List<Integer> carTypeIds){
        filterCarTypeIds = carTypeIds;
        applyFilter();
    }

    /**
     * Hides only the car types that the order's city price list offers but the filter leaves out;
     * types missing from that price list stay visible. Example: price list types 1, 2, 3 and
     * filter [2] give hidden ids [1, 3], so rows of type 2 and rows of type 5 are both shown.
     */
    private void applyFilter(){
        showDatas.clear();
        if (filterCarTypeIds == null){
            showDatas.addAll(allDatas);
        } else {
            List<CarPriceEntity> list = AppDataManager.getInstance().getCarPriceList(order.city, "" + order.productTypeId, order.area_code);
            // car types of the city that are not in the filter get hidden
            List<Integer> ids = new ArrayList<Integer>();
            for (CarPriceEntity entity : list){
                if (!filterCarTypeIds.contains(entity.getCarTypeId())){
                    ids.add(entity.getCarTypeId());
                }
            }
            for (UserDecideData udd : allDatas){
                if (!ids.contains(udd.getCar_type_id())){
                    showDatas.add(udd);
                }
            }
        }
        // The ready callback fires only when at least one row survives; an empty result still
        // refreshes the list but does not call it.
        if (showDatas.size() > 0 && readyListener != null){
            readyListener.onListReady();
        }
        LogUtils.debug(TAG, "after filter showUserDecideDatas.size : " + showDatas.size());
        LogUtils.debug(TAG, "after filter mUserDecideDatas.size : " + allDatas.size());
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return showDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row data; the row for that index is in showDatas.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated without a parent, so the layout params of the row layout's root are not
			// applied.
			convertView = inflater.inflate(layoutResId, null);
			// adapterType is read only here, so changing it affects newly inflated rows, not
			// recycled ones.
			viewHolder = createViewHolder(adapterType,convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set a color because a recycled row keeps the background it last had; even
		// rows get gray_light and odd rows get white.
		if (position % 2 == 0) {
			viewHolder.containerLayout
					.setBackgroundResource(R.color.gray_light);
		} else {
			viewHolder.containerLayout.setBackgroundResource(R.color.white);
		}
		setViewData(viewHolder, showDatas.get(position));
		return convertView;
	}
	
	/**
	 * Holds the child views of one row so rebinding skips view lookups; createViewHolder fills it,
	 * and it is stored in the row's tag.
	 */
	public static class ViewHolder{
		
        /** 这个是最底下的那条线 */
        public View divider;
        public TextView priceText;
        public View bottomDivider;

        public LinearLayout tagLayout;
        public TextView[] tipTextViews;
        public LinearLayout footerLayout;
        public RelativeLayout containerLayout;
        public RelativeLayout bottomLayout;
        
        public TextView distanceText;//距离显示
        public TextView timeText;//显示时间
        public TextView kilometerText;//显示公里数
        public TextView durationText;//显示小时数
        public TextView discountText;//显示优惠价格
        public TextView carTypeText;//下面的车型名称
        public TextView driverNameText;//上面的大名称
        public ImageView iconView;//图标
        public CircleTextView circleText;//那个红色或蓝色的圆圈，就是星星数
    	
        /** 头像 */
        public CircleRemoteImageView driverAvatar;
	}

	/**
	 * Callback for row selection; the second method also receives the row's position.
	 */
	public interface ItemActionListener {
		public void onDataSelected(UserDecideData data);
		public void onDataSelectedAt(UserDecideData data, int position);

	}

}
