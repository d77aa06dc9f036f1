/*
 * Feeds a list view with one row per social-account binding, showing its label, status text and
 * icon. getView inflates a row only when no recycled view is given. It caches the row's child
 * views in a ViewHolder stored as the row's tag and rebinds that holder to the bean at the row's
 * position. Icons load asynchronously through the shared image loader, with caching in memory and
 * on disk.
 */
package com.zentafen.android.my.snsbind.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.apilib.entity.user.BindInfosResultBean;
import com.zentafen.android.my.R;

import java.util.List;

public class SnsBindAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as the caller's list and not copied here, so a caller that changes it must notify the
     * adapter; a null list shows zero rows.
     */
    private List<BindInfosResultBean> datas;

    public static final int STATUS_BINDED = 1;

    /**
     * A default icon stands in when the URL is empty or loading fails; RGB_565 drops the alpha
     * channel and uses two bytes per pixel.
     */
    private DisplayImageOptions imgOptions = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false)
            .cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.icon_sns_bind_default)
            .showImageOnFail(R.drawable.icon_sns_bind_default)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .build();

    public SnsBindAdapter(Context context, List<BindInfosResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers that need the data must index the
        // list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder = null;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_sns_bind, parent, false);
            viewHolder = new ViewHolder(view);
        }

        if (viewHolder != null && datas != null) {
            BindInfosResultBean sibling = datas.get(position);
            if (sibling != null) {
                viewHolder.tv_title.setText(sibling.getLabel());
                viewHolder.tv_value.setText(sibling.getStatus_text());
            }

            // Only the first row shows its top divider and every other row hides it; setting both
            // cases keeps a recycled row from carrying the previous row's state.
            if(position==0){
                viewHolder.v_line_top.setVisibility(View.VISIBLE);
            }else {
                viewHolder.v_line_top.setVisibility(View.GONE);
            }


            if (sibling != null) {
                ImageLoader.getInstance().displayImage(sibling.getIcon_url(), viewHolder.iv_icon, imgOptions);
            }
        }
        // Tagging on every call, not only after inflation, keeps the holder attached for the next
        // reuse of this view.
        view.setTag(viewHolder);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        RelativeLayout rl_root;
        TextView tv_title;
        TextView tv_value;
        View v_line_top;
        View v_line_bottom;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            rl_root = view.findViewById(R.id.rl_root);
            tv_title = view.findViewById(R.id.tv_title);
            tv_value = view.findViewById(R.id.tv_value);
            v_line_top = view.findViewById(R.id.v_line_top);
            v_line_bottom = view.findViewById(R.id.v_line_bottom);
        }
    }


}
