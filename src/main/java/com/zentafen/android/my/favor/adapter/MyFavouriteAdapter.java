/*
 * Supplies square grid cells for a list of favor entries, each showing the entry's text and a
 * circular image loaded through Universal Image Loader. setDataList must be called before the
 * adapter is queried, because count, item lookup and view building all read that list directly. An
 * entry whose selected flag is 1 gets a highlighted edge, a visible checked box, white text and
 * its normal image URL. Any other flag value gets a plain gray edge, a hidden box, black text and
 * the gray image URL.
 */
package com.zentafen.android.my.favor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.apilib.entity.user.FavorEntity;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.my.R;

import java.util.List;

public class MyFavouriteAdapter extends BaseAdapter {

    private List<FavorEntity> myFavouriteEntityList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Total width shared by three columns: each cell is width / 3 on both sides, so 1080 gives
     * 360x360 and, by integer division, 1000 gives 333x333.
     */
    private int width;

    public MyFavouriteAdapter(Context mContext, int width) {
        this.mContext = mContext;
        this.width = width;
        layoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Keeps the caller's list reference and does not notify observers, so the caller must request
     * a refresh after swapping data.
     */
    public void setDataList(List<FavorEntity> mFavouriteEntities) {
        this.myFavouriteEntityList = mFavouriteEntities;
    }


    @Override
    public int getCount() {
        return myFavouriteEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return myFavouriteEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than entry identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is discarded and a new cell is inflated on every call, so all
        // state below is set on fresh views. Inflating with a null parent leaves the root without
        // grid layout params, which is why they are assigned next.
        convertView = layoutInflater.inflate(R.layout.item_myfavourite_grid, null);
        ViewGroup rl_gv_layout = (ViewGroup) convertView.findViewById(R.id.rl_gv_layout);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_Box);
        ImageView iv_image = (ImageView) convertView.findViewById(R.id.iv_grid_ItemImage);
        TextView tv_text = (TextView) convertView.findViewById(R.id.tv_grid_ItemText);
        // AbsListView.LayoutParams is the type the hosting grid expects for its children.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(width / 3, width / 3);
        convertView.setLayoutParams(param);
        tv_text.setText(myFavouriteEntityList.get(position).getFavorText());
        DisplayImageOptions options;
        // The selected flag chooses both the styling and which of the two image URLs is loaded.
        if (myFavouriteEntityList.get(position).getSelected() == 1) {
            rl_gv_layout.setBackgroundResource(R.drawable.btn_gray_red_selected_edge);
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
            tv_text.setTextColor(Color.WHITE);
            // Both branches build identical options: the favourite icon on failure or empty URI,
            // memory and disk caching, exact scaling, RGB_565 bitmaps, EXIF orientation, and a
            // circular displayer.
            options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.icon_my_favourite)
                    .showImageForEmptyUri(R.drawable.icon_my_favourite).resetViewBeforeLoading(false)
                    .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new YDBitmapDisplayerCircleImageview()).build();

            ImageLoader.getInstance().displayImage(myFavouriteEntityList.get(position).getImgUrl(), iv_image, options);


        } else {
            rl_gv_layout.setBackgroundResource(R.drawable.btn_gray_edge);
            // INVISIBLE rather than GONE keeps the box's space, so cell layout matches the
            // selected state.
            checkBox.setVisibility(View.INVISIBLE);
            tv_text.setTextColor(Color.BLACK);
            options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.icon_my_favourite)
                    .showImageForEmptyUri(R.drawable.icon_my_favourite).resetViewBeforeLoading(false)
                    .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new YDBitmapDisplayerCircleImageview()).build();
            ImageLoader.getInstance().displayImage(myFavouriteEntityList.get(position).getGrayImgUrl(), iv_image, options);

        }

        return convertView;
    }

}
