/*
 * Abstract list adapter that shows driver rows (UserDecideData) and leaves row creation and
 * binding to subclasses through getholder and bindData. appendToList hands in the backing list,
 * and filter copies it into showUserDecideDatas, which getCount and getView read, then shows the
 * empty layout if nothing is left and refreshes the list. getView inflates mViewId only when no
 * row view is recycled, keeps the subclass-built holder in the view's tag, stripes the background
 * by position and calls bindData. deleteChoicedDriver removes a row and, once the list is empty,
 * asks the host activity's list fragment to hide its warning view. The constructor prepares
 * drawables, colour, text size and the image loader for subclasses to use while binding.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.business.ordercar.windcontrol.CircleTextView;
import com.zentafen.android.commonutils.CommonView.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class UserDecideCarListAdapter extends BaseAdapter implements UserDecideCarListAdapterInterface {

    private static final String TAG = UserDecideCarListAdapter.class.getSimpleName();
    /**
     * Backing list. appendToList stores the caller's list object itself, so later removals in
     * deleteChoicedDriver change that same list.
     */
    private List<UserDecideData> mUserDecideDatas = new ArrayList<>();
    public enum AdapterType {
        Recent, AdapterType, Future
    }

    /**
     * Passed to getholder only when a new row view is inflated, so changing it later affects only
     * rows built after the change.
     */
    protected AdapterType mAdapterType = AdapterType.Recent;


    /**
     * 展现在界面的车列表
     */
    protected List<UserDecideData> showUserDecideDatas = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected AdapterClick mClick;
    protected int mViewId;
    protected OrderInfo mBOrderEntity;
    protected Drawable kiloDra;
    protected Drawable timeDra;
    protected int labelTxtColorWhite;
    protected float labelTxtSize;
    protected ImageLoader mImageLoader;
    protected ImageLoadingListener animateFirstListener;
    protected DisplayImageOptions options;
    protected DisplayImageOptions Yunyingoptions;

    protected EmptyLayout mEmptyLayout;
    protected boolean isFromPop;//抽屉推出的界面

    public interface AdapterClick {
        public void headClick(UserDecideData userDecideData);

        public void itemClick(UserDecideData userDecideData, int position);
    }

    public UserDecideCarListAdapter(Context context, EmptyLayout emptyLayout, OrderInfo orderEntity, AdapterClick click, int viewId) {
        mInflater = LayoutInflater.from(context);
        mViewId = viewId;
        mContext = context;
        mClick = click;
        mBOrderEntity = orderEntity;
        mEmptyLayout = emptyLayout;

        kiloDra = mContext.getResources().getDrawable(R.drawable.list_driver_kilometer_small);
        // Bounds are set to the drawable's minimum size so subclasses can place it without sizing
        // it first; timeDra below gets the same treatment.
        kiloDra.setBounds(0, 0, kiloDra.getMinimumWidth(), kiloDra.getMinimumHeight());

        timeDra = mContext.getResources().getDrawable(R.drawable.list_driver_time_small);
        timeDra.setBounds(0, 0, timeDra.getMinimumWidth(), timeDra.getMinimumHeight());

        labelTxtColorWhite = mContext.getResources().getColor(R.color.cor_ffffff);
        labelTxtSize = 12;


        mImageLoader = ImageLoader.getInstance();
        animateFirstListener = new AnimateFirstDisplayListener();
    }

    public void setFromPop(boolean isPop) {
        isFromPop = isPop;
    }

    @Override
    public void setAdapterType(AdapterType adapterType) {
        mAdapterType = adapterType;
    }

    @Override
    public void appendToList(List<UserDecideData> datas) {
        // A null list is ignored and the current rows stay; any other list replaces the old one
        // outright rather than being added to it.
        if (datas != null) {
            mUserDecideDatas = datas;
            filter();
        }
    }

    public void deleteChoicedDriver(UserDecideData data) {
        if (data == null) return;
        if (mUserDecideDatas == null || mUserDecideDatas.size() <= 0) return;

        // contains and remove compare with equals, and remove drops only the first matching entry.
        if (mUserDecideDatas.contains(data)) {
            mUserDecideDatas.remove(data);
            filter();

            /**
             * 全部删除后 隐藏列表提醒
             */
            if (mUserDecideDatas.size() == 0) {
                // The warning view is hidden only when the context is a UserDecideActivity whose
                // list fragment is a UserDecideListFragment; otherwise the removal happens without
                // it.
                if (mContext != null && mContext instanceof UserDecideActivity) {
                    Fragment userDecideListFragment = ((UserDecideActivity) mContext).getListFrag();
                    if (userDecideListFragment != null && userDecideListFragment instanceof UserDecideListFragment) {
                        ((UserDecideListFragment) userDecideListFragment).hideUerDecideListWarnViewWhendeleteChoicedDriver();
                    }
                }
            }
        }
    }


    private void filter() {
        // The copy is taken unchanged. showEmpty is called only when the result is empty, and
        // nothing here hides the empty layout again when rows come back.
        showUserDecideDatas.clear();
        showUserDecideDatas.addAll(mUserDecideDatas);
        Log.i(TAG, "=================>>>" + showUserDecideDatas.size());
        if (showUserDecideDatas.size() == 0 && mEmptyLayout != null) {
            mEmptyLayout.showEmpty();
        }
        // Notifying after the copy makes the ListView re-read getCount and getView from the new
        // contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showUserDecideDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(mViewId, null);
            // The holder is built by the subclass for the current adapter type and cached in the
            // tag, so recycled views skip the lookup.
            holder = getholder(mAdapterType, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches must set a colour because a recycled view keeps its previous background;
        // for example, position 0 gets f8f8f8, position 1 ffffff and position 2 f8f8f8 again.
        if (position % 2 == 0) {
            holder.rlItem.setBackgroundResource(R.color.cor_f8f8f8);
        } else {
            holder.rlItem.setBackgroundResource(R.color.cor_ffffff);
        }


        // Reads the displayed copy, so the index always matches the size returned by getCount.
        UserDecideData userDecideData = showUserDecideDatas.get(position);
        bindData(holder, userDecideData);
        return convertView;
    }

    /**
     * Fields are filled by the subclass in getholder. rlItem must be set, because getView sets its
     * background on every row.
     */
    public static class ViewHolder {

        public RelativeLayout rlItem;
        public RelativeLayout llZcItem;

        /* 运营 补贴*/
        public ImageView userdecideImageYunying;

        //banner
        public LinearLayout llLabelTags;
        public View userdecideTagsLine;

        //车
        public View userdecideLine;

        //车头像
        public ImageView criDriverHead;
        //最低预估
        public RelativeLayout llLeft;
        public TextView tvPriceCoupon;
        public TextView tvPrice;
        public TextView tvPriceAbandon;


        //车主名
        public TextView tvDriverCarName;
        //处理单数
        public TextView tvDriverServiced;
        //车牌号后四位
        public CircleTextView tvDriverCarArea;
        //车型
        public TextView tvDriverCarType;
        //货比三家收藏数量
        public TextView tvDriverCollected;
        //货比三家车好评数
        public TextView tvDriverGoodComment;
        //好评率
        public RelativeLayout user_decide_goodcom;

        //主题
        public RelativeLayout contentLy;
    }

    /**
     * Fades an image in over 500 ms the first time its URI finishes loading. The URI list is
     * static and shared by all adapters, so a URI that has faded once never fades again while the
     * process lives.
     */
    static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // The view is cast to ImageView, so this listener assumes it is only attached to
                // image views.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    public List<UserDecideData> getmUserDecideDatas(){
        // Returns the live backing list, not a copy.
        return mUserDecideDatas;
    }

    public AdapterType getmAdapterType(){
        return mAdapterType;
    }

}
