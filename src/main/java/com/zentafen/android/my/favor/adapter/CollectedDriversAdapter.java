/*
 * Backs the list of drivers the user has collected. Each row shows the car type and brand, the
 * service count, the photo, a shortened name, the collect count and an optional haunt text. Text
 * is built from format strings that are read once from resources in the constructor. Data arrives
 * through setList_data, which replaces the list, or addList, which appends to it, and both refresh
 * the view. Row taps are reported as positions to the DriverInfoClickListener, and getPositionByID
 * turns a driver id into the index that removeDriver expects.
 */
package com.zentafen.android.my.favor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;
import com.zentafen.android.commonutils.Utils.imageloader.ImageConfig.YDBitmapDisplayer;
import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.List;

public class CollectedDriversAdapter extends BaseAdapter {
    /**
     * Every callback receives the adapter position of the tapped row; the listener looks up the
     * entity itself.
     */
    public interface DriverInfoClickListener {
        void onItemClicked(int position);

        void onRightItemClicked(int position);

        void onShareClicked(int position);
    }

    private Context mContext;
    /**
     * Can become null through setList_data(null); getCount, addList and getPositionByID all cope
     * with that.
     */
    private List<CollectDriverEntity> list_data = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Applied only when a row is first inflated, so it must be set before the first getView;
     * changing it later does not resize rows that are recycled.
     */
    private int iRightWidth;
    private DriverInfoClickListener mListener;

    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .showImageOnFail(R.drawable.default_driver_head)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new YDBitmapDisplayer())
            .build();

    /**
     * Keeps the given list by reference without copying it, then refreshes.
     */
    public void setList_data(List<CollectDriverEntity> ls) {
        list_data = ls;
        notifyDataSetChanged();
    }

    public void addList(List<CollectDriverEntity> ls) {
        // A null or empty argument changes nothing and skips the refresh; a null internal list is
        // replaced by a new one before appending.
        if (ls != null && ls.size() > 0) {
            if (list_data == null)
                list_data = new ArrayList<>();
            list_data.addAll(ls);
            notifyDataSetChanged();
        }
    }

    public void setRightWidth(int width) {
        iRightWidth = width;
    }

    /**
     * Positions outside 0..getCount()-1 are ignored, which also covers a null or empty list.
     */
    public void removeDriver(int position) {
        if (position < 0 || position >= getCount())
            return;
        if (list_data.size() == 0)
            return;
        list_data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that compares the given id with each entity's numeric id turned into a string,
     * so "1024" matches an entity whose id is 1024. It returns the first match, or -1 for an empty
     * id, an empty list or no match.
     */
    public int getPositionByID(String driver_id) {
        if (TextUtils.isEmpty(driver_id))
            return -1;
        if (list_data == null || list_data.size() <= 0)
            return -1;
        int iCount = list_data.size();
        for (int i = 0; i < iCount; i++) {
            CollectDriverEntity entity = list_data.get(i);
            if (TextUtils.equals(driver_id, entity.getDriver_id() + ""))
                return i;
        }
        return -1;
    }

    public CollectedDriversAdapter(Context context) {
        this.mContext = context;
        initFormat();
    }

    /**
     * These stay empty strings when the context is null, and String.format with an empty format
     * then yields empty text.
     */
    private String sNameFormat = "";
    private String sCarTypeFormat = "";
    private String sCompleteFormat2 = "";
    private String sHauntFormat = "";

    private void initFormat() {
        if (mContext == null)
            return;
        sNameFormat = mContext.getString(R.string.driver_name);
        sCarTypeFormat = mContext.getString(R.string.car_type_brand);
        sCompleteFormat2 = mContext.getString(R.string.complete_collect_count2);
        sHauntFormat = mContext.getString(R.string.haunt);
    }

    @Override
    public int getCount() {
        return list_data == null ? 0 : list_data.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= getCount())
            return null;
        return list_data.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collected_drivers, null);

            holder.layout_right = (LinearLayout) convertView.findViewById(R.id.layout_right);
            holder.carTypeBrand = (TextView) convertView.findViewById(R.id.car_type_tv);
            holder.serviceTimes = (TextView) convertView.findViewById(R.id.service_times_tv);
            holder.driverImg = (ImageView) convertView.findViewById(R.id.driver_head_img);
            holder.driverName = (TextView) convertView.findViewById(R.id.driver_name);
            holder.collectCount = (TextView) convertView.findViewById(R.id.collect_count_tv);
            holder.hauntTv = (TextView) convertView.findViewById(R.id.haunt_tv);
            holder.shareTv = (TextView) convertView.findViewById(R.id.driver_share_tv);
            holder.item_right = (TextView) convertView.findViewById(R.id.item_right_txt);
            holder.driverInfoLayout = (ViewGroup) convertView.findViewById(R.id.driver_info_layout);
            holder.ll_share = (LinearLayout) convertView.findViewById(R.id.ll_share);

            // FILL_PARENT is the older name for MATCH_PARENT. The width comes from setRightWidth
            // at the time the row is inflated.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iRightWidth, ViewGroup.LayoutParams.FILL_PARENT);
            holder.item_right.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both the right layout and the driver info area report onItemClicked. Listeners are
        // rebuilt on each bind so the captured position matches the current row.
        holder.layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onItemClicked(position);
            }
        });
        holder.driverInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
        holder.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onRightItemClicked(position);
            }
        });

        // getItem returns null only for an out-of-range position; positions coming from the list
        // view are within range.
        CollectDriverEntity entity = (CollectDriverEntity) getItem(position);

        // When the lookup returns an empty name, it is passed to the format unchanged; otherwise
        // "车型" is removed first.
        String carType = AssetsDataManager.getInstance().queryCarTypeName(entity.getCar_type_id());
        if (!TextUtils.isEmpty(carType)) {
            carType = carType.replace("车型", "");
        }
        String brand = entity.getBrand();
        holder.carTypeBrand.setText(String.format(sCarTypeFormat, carType, brand));
        holder.serviceTimes.setText(entity.getService_times() + "");
        imageLoader.displayImage(entity.getPhoto_id()+"", holder.driverImg, options);
        String driverName = entity.getName();
        // An empty name is replaced by "X" so that substring(0, 1) always has a character to take;
        // only that first character is formatted into the name.
        if (TextUtils.isEmpty(driverName))
            driverName = "X";
        holder.driverName.setText(String.format(sNameFormat, driverName.substring(0, 1)));
        int collectCount = entity.getCollect_times();
        holder.collectCount.setText(String.format(sCompleteFormat2, collectCount));
        String haunt = entity.getHaunt();
        // Visibility is set in both branches because a recycled row may still hide or show the
        // haunt text from its previous driver.
        if (TextUtils.isEmpty(haunt)) {
            holder.hauntTv.setVisibility(View.GONE);
        } else {
            holder.hauntTv.setVisibility(View.VISIBLE);
            holder.hauntTv.setText(String.format(sHauntFormat, haunt));
        }
        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null)
                    mListener.onShareClicked(position);
            }
        });
        return convertView;
    }

    public void setDriverInfoClickListener(DriverInfoClickListener listener) {
        mListener = listener;
    }

    /**
     * Caches a row's child views in its tag. A static nested class holds no reference to the
     * adapter.
     */
    private static class ViewHolder {
        public LinearLayout layout_right;
        public TextView carTypeBrand;
        public TextView serviceTimes;
        public ImageView driverImg;
        public TextView driverName;
        public TextView collectCount;
        public TextView hauntTv;
        public TextView shareTv;
        public TextView item_right;
        public ViewGroup driverInfoLayout;
        public LinearLayout ll_share;
    }
}
