/*
 * Feeds a list with at most one row: a banner image for uploaded car information, which opens its
 * content page when tapped. The row count is 1 while an entity is set and 0 otherwise, so
 * setData(null) empties the list. The image is loaded with rounded corners. On success, the view's
 * height is rescaled to keep the image's aspect ratio at the available width; on failure, default
 * drawables are shown. A tap dispatches a message-bus action that opens the entity's content URL
 * in the common web view.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.OrderOnKeyUploadCarInfoEntity;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.videofragmentlib.VideoListBean;

public class TravelOperatorListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private OrderOnKeyUploadCarInfoEntity orderOnKeyUploadCarInfoEntity;
	private VideoListBean videoListBean;
	/**
	 * Holds the available image width in pixels, which is the screen width minus 30dp. It is the
	 * target width when scaling the row's height.
	 */
	private int imgWidth;

	public TravelOperatorListAdapter( Context context,OrderOnKeyUploadCarInfoEntity orderOnKeyUploadCarInfoEntity) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		imgWidth = UIUtils.getScreenWidth(context) - UIUtils.dip2px(context,30f);
		this.orderOnKeyUploadCarInfoEntity = orderOnKeyUploadCarInfoEntity;
	}


	public void setData(OrderOnKeyUploadCarInfoEntity orderOnKeyUploadCarInfoEntity){
		this.orderOnKeyUploadCarInfoEntity = orderOnKeyUploadCarInfoEntity;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		if(orderOnKeyUploadCarInfoEntity==null){
			return 0;
		}

		return 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the single entity whatever the position.
		return orderOnKeyUploadCarInfoEntity;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		ViewHolder holder;
		// Inflates a new row only when none is recycled, and caches the image view in a tag to
		// avoid repeated lookups.
		if ( convertView == null ) {
			convertView = layoutInflater.inflate( R.layout.layout_travel_operator_bootom_item, parent, false );
			holder = new ViewHolder();
			holder.detialBtn = (ImageView) convertView.findViewById( R.id.travel_operator_item_btn );
			convertView.setTag( holder );
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String url = "";
		if ( orderOnKeyUploadCarInfoEntity != null ) {
			// Rebinds the click handler on every call because rows are recycled. The handler reads
			// the entity field at tap time, not at bind time.
			holder.detialBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Navigates only when the content URL is non-empty and a context is present.
					if(!TextUtils.isEmpty(orderOnKeyUploadCarInfoEntity.getContent_url()) && context!=null){
						LeMessageManager.getInstance().dispatchMessage(context,
								new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig( context).create(
										null,orderOnKeyUploadCarInfoEntity.getContent_url(),false)));
					}
				}
			});

			url = orderOnKeyUploadCarInfoEntity.getImage_url();
		} else {
			url = "";
			// Clears the handler, so a recycled row does not keep a stale click action.
			holder.detialBtn.setOnClickListener(null);
		}
		loadImg(url, context, holder.detialBtn);
		return convertView;
	}


	private void loadImg( String url, Context mContext, final ImageView imageView ) {
		if ( TextUtils.isEmpty( url ) ) {
			url = "drawable://2131230875";
			}

		int radiuspx = UIUtils.dip2px(mContext,4f);
		BitmapUtils.setRoundedImage(url, radiuspx, 15, R.drawable.bg_home_bottom_activity_all_pic_default, imageView,new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String url, View view) {

			}

			@Override
			public void onLoadingFailed( final String url, View view, FailReason failReason) {
				// On failure, both the image and the background fall back to default drawables.
				imageView.setImageResource( R.drawable.icon_bg_home_bottom_activity_default );
				imageView.setBackgroundResource( R.drawable.bg_home_bottom_activity_all_pic_default );
			}

			@Override
			public void onLoadingComplete( final String url, View view, Bitmap loadedImage ) {
				// Resizing waits until the bitmap has arrived, because the height depends on its
				// real dimensions.
				lsometricScalingHeightByWidth( mContext, view, loadedImage );
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});
	}

	// 按图片宽高比，根据可用宽度等比设置高度
	private void lsometricScalingHeightByWidth( Context mContext, View imageViewAdv, final Bitmap loadedImage ) {
		BitmapDrawable bmpDraw = new BitmapDrawable( loadedImage );
		// This local actually holds the computed height: available width ÷ bitmap width × bitmap
		// height. For example, 1020px with a 600×200 bitmap gives 1.7 × 200 = 340px.
		final int imgWidth = (int)( (float) this.imgWidth / (float) bmpDraw.getMinimumWidth()
				* bmpDraw.getMinimumHeight() );
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,  imgWidth);
		imageViewAdv.setLayoutParams( params );
	}

	private static class ViewHolder {
		ImageView detialBtn;
	}


}
