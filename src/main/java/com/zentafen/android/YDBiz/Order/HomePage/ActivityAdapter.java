/*
 * Adapts a list of layout templates into list rows, each with a title, an icon and optional banner
 * and red-dot markers. Row 0 is a fixed message-notification entry built from resources, and it
 * shows the red dot when the flag set through showRedPoint is true. Every other row shows its
 * template's display name and an icon fetched by URL through Universal Image Loader. It also shows
 * a banner text, looked up in the banner list by that name. The flag is read only while getView
 * binds row 0, so a change appears once that row is bound again.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.UserModel.BannerBean;
import com.zentafen.android.R;

import java.util.List;

public class ActivityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LayoutTemplate> activityList;
    private List<BannerBean> bannerList;

    private boolean showRedPoint = false;

    public ActivityAdapter(Context context,List<LayoutTemplate> activityList,List<BannerBean> bannerList) {
        this.context = context;
        this.activityList = activityList;
        this.bannerList = bannerList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count includes index 0 even though row 0 never shows that template's content. A null
        // template list fails here.
        return activityList.size();
    }

    @Override
    public Object getItem(int position) {
        return activityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Each row view is inflated once and keeps its ViewHolder in its tag, so recycled views
        // skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_operate_business, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_ps);
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_ps);
            holder.ivRedPoint = (ImageView) view.findViewById(R.id.iv_msg_red_point);
            holder.tvBanner = (TextView) view.findViewById(R.id.tv_banner);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Recycled views keep the previous row's text, icon and marker visibility, so all four are
        // cleared before binding.
        holder.tvTitle.setText(null);
        holder.ivIcon.setImageDrawable(null);
        holder.ivRedPoint.setVisibility(View.INVISIBLE);
        holder.tvBanner.setVisibility(View.INVISIBLE);
        if(position == 0){
            if (showRedPoint) {
                holder.ivRedPoint.setVisibility(View.VISIBLE);
            }
            holder.tvTitle.setText(context.getResources().getString(R.string.slide_bar_msg_notify));
            holder.ivIcon.setImageResource(R.drawable.slidebar_user_msg);
        }else{
            LayoutTemplate activityBean = activityList.get(position);
            holder.tvTitle.setText(activityBean.getConfig_showname());
            setImageByUrl(activityBean.getIcon_url(), holder.ivIcon);

            // When no banner matches, the result is null and the banner stays invisible from the
            // reset above.
            String text = visitBannerList(activityBean.getConfig_showname());
            if (!TextUtils.isEmpty(text)){
                holder.tvBanner.setVisibility(View.VISIBLE);
                holder.tvBanner.setText(text);
            }
        }
        return view;
    }

    public void showRedPoint(boolean show){
        showRedPoint = show;
    }

    class ViewHolder {
        public TextView tvTitle;
        public ImageView ivIcon;
        public ImageView ivRedPoint;
        public TextView tvBanner;

    }

    /**
     * The options are rebuilt on every call; an empty or failed URL shows the fallback icon.
     * RGB_565 stores each pixel in 2 bytes without alpha.
     */
    private void setImageByUrl(String url,ImageView forThumbnail){
        final DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.slide_bar_icon_fail)//设置失败后显示的图片
                .showImageForEmptyUri(R.drawable.slide_bar_icon_fail)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        forThumbnail.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(url,forThumbnail, mOptions);
    }

    /**
     * Returns the show text of the first banner whose match text equals the title exactly, for
     * example title "A" with banners (B,x),(A,y),(A,z) gives "y". It returns null for a null or
     * empty list, an empty title or no match.
     */
    private String visitBannerList(String activityTitle) {

        if(bannerList == null ||bannerList.size() == 0|| TextUtils.isEmpty(activityTitle)){
            return null;
        }

        String bannerText = null;
        for(BannerBean banner:bannerList){
            if(activityTitle.equals(banner.getMatchwith_texts())){
                bannerText = banner.getShow_texts();
                return bannerText;
            }
        }
        return bannerText;
    }
}
