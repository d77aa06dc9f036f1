/*
 * Backs a list of blacklisted drivers, where each row shows the driver's photo, a shortened name,
 * the car brand and the car type name. Tapping the front area of a row opens that driver's info
 * screen through the message bus. Tapping the right area calls cancelBlackDriver. When the service
 * call succeeds, the row is removed from the list passed to the constructor, the view refreshes
 * and a CancelBlackDriverEvent is sent on RxBus. When it fails, a toast is shown. The list is held
 * by reference, so removing a row also shrinks the caller's list.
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
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.entity.BlackDriverEntity;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.commonutils.Utils.imageloader.ImageConfig.YDBitmapDisplayer;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.messagebus.configs.driver.DriverInfoActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.R;

import java.util.List;

public class BlackDriversAdapter extends BaseAdapter {
    private static final String TAG = BlackDriversAdapter.class.getName();
    private Context context;
    /**
     * Same list object the caller passed in, so cancelBlackDriver removes rows from the caller's
     * list as well.
     */
    private List<BlackDriverEntity> list_data;
    /**
     * Width in pixels of each row's right action area; it stays 0 until setItemWidth is called.
     */
    private int width;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The default head drawable covers loading, empty URIs and failures. Resetting the view before
     * loading stops a recycled row from briefly showing the previous driver's photo. RGB_565 uses
     * two bytes per pixel instead of four.
     */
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

    public BlackDriversAdapter(Context context, List<BlackDriverEntity> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public void setItemWidth(int width) {
        this.width = width;
    }

    public int getCount() {
        return list_data.size();
    }

    /**
     * Returns the position index itself, not the BlackDriverEntity at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Passing the parent with attachToRoot false lets the row keep its layout parameters
        // without being added twice. The holder is stored in the tag so recycled rows skip the
        // findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_black_drivers, parent, false);
            viewHolder.driverImg = (ImageView) view.findViewById(R.id.store_driver_list_item_left_img);
            viewHolder.driverName = (TextView) view.findViewById(R.id.store_driver_list_item_left_name);
            viewHolder.carType = (TextView) view.findViewById(R.id.store_driver_item_car_type);
            viewHolder.brand = (TextView) view.findViewById(R.id.store_driver_item_car_name);
            viewHolder.item_right = view.findViewById(R.id.item_right);
            viewHolder.vg_front = (ViewGroup) view.findViewById(R.id.vg_front);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Listeners are set again on every bind because they capture position; a recycled view
        // would otherwise act on the row it showed before.
        viewHolder.vg_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The numeric driver id is turned into a string and handed to
                // DriverInfoActivityConfig, which builds the message that opens the driver info
                // screen.
                LeMessageManager.getInstance().dispatchMessage(
                        context, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                                new DriverInfoActivityConfig(context).create(
                                        list_data.get(position).getDriver_id() + "")));
            }
        });
        // The right area's width is applied again on each bind, so a value set through
        // setItemWidth reaches recycled rows too.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        viewHolder.item_right.setLayoutParams(lp);
        viewHolder.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                cancelBlackDriver(position);
            }
        });
        BlackDriverEntity blackDriverEntity = list_data.get(position);
        String photoID = blackDriverEntity.getPhoto_id();
        // The id is trimmed before the check, so an id made only of whitespace shows the default
        // drawable without asking the image loader.
        if (photoID != null && !TextUtils.isEmpty(photoID.trim())) {
            imageLoader.displayImage(photoID+"", viewHolder.driverImg, options);
        } else {
            viewHolder.driverImg.setImageResource(R.drawable.default_driver_head);
        }
        String driverName = blackDriverEntity.getName();
        if (!TextUtils.isEmpty(driverName)) {
            // Only the first character of the name is kept, followed by a fixed suffix. For
            // example, "王五" becomes "王" plus the suffix.
            viewHolder.driverName.setText(driverName.substring(0, 1) + "师傅");
        } else {
            viewHolder.driverName.setText("");
        }
        String brand = blackDriverEntity.getBrand();
        viewHolder.brand.setText(brand);
        String carType = AssetsDataManager.getInstance().queryCarTypeName(blackDriverEntity.getCar_type_id());
        if (!TextUtils.isEmpty(carType)) {
            // Strips the "车型" substring from the looked-up name, so "小面车型" displays as "小面".
            carType = carType.replace("车型", "");
            viewHolder.carType.setText(carType);
        } else {
            viewHolder.carType.setText("");
        }
        return view;
    }

    /**
     * Shows a progress dialog that cannot be dismissed with back, then asks the user service to
     * delete the driver at this position from the blacklist. The progress dialog is closed on both
     * success and error.
     */
    protected void cancelBlackDriver(final int position) {
        YDProgress.showProgressNoBack(context);
        UserServiceImpl.getInstance().deleteBlackDriver(list_data.get(position).getDriver_id() + "",
                new RequestCallBack<BaseResult>(TAG) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        super.onNext(baseResult);
                        YDProgress.closeProgress();
                        // The row at the position captured when the request started is removed,
                        // then notifyDataSetChanged redraws the list without it.
                        list_data.remove(position);
                        notifyDataSetChanged();
                        // Lets other RxBus subscribers learn that a driver left the blacklist.
                        RxBus.getInstance().send(new CancelBlackDriverEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        YDToastUtils.showToast(context, "解除黑名单失败");
                    }

                });
    }

    /**
     * Empty marker event that carries no data; only its type is sent.
     */
    public static class CancelBlackDriverEvent {
    }

    private class ViewHolder {
        public ImageView driverImg;
        public TextView driverName;
        public TextView carType;
        public TextView brand;
        public View item_right;
        public ViewGroup vg_front;
    }
}
