/*
 * RecyclerView adapter that lists payment entries, one row per PayListBean with an icon, a name
 * and a status text. appendNonSecrectPayList replaces the whole list and also records each pay
 * type's label in the static MyMianMiActivity.MIANMI_PAY_TYPE_TO_LABELS map. onBindViewHolder
 * picks the status text and colors from nspay_status and is_choose. It also greys out names whose
 * pay type is missing from MyMianMiActivity.LOCAL_SUPPORTED_MIANMI_PAY_TYPES, unless method_type
 * is 4. Row taps are reported by position through OnItemClickListener.
 */
package com.zentafen.android.my.my;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.List;

public class NonSecrectPayAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Clears and replaces the list rather than appending to it. The label map keeps entries from
     * earlier calls, and later labels overwrite those of the same pay type.
     */
    public void appendNonSecrectPayList(List<NonSecrectPayEntity.PayListBean> mPayListBeans) {

        for (NonSecrectPayEntity.PayListBean bean : mPayListBeans) {
            MyMianMiActivity.MIANMI_PAY_TYPE_TO_LABELS.put(bean.getPay_type(), bean.getPay_type_text());
        }
        payListBeanList.clear();
        payListBeanList.addAll(mPayListBeans);
        notifyDataSetChanged();
    }

    public NonSecrectPayAdapter(Activity act) {
        activity = act;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * Backing list, started empty so getItemCount returns 0 before the first data arrives.
     */
    private List<NonSecrectPayEntity.PayListBean> payListBeanList = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_value;
        View v_line;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Shared image options: empty or failed URIs show icon_mianmi_default, and images are cached
     * in memory and on disk and decoded as RGB_565.
     */
    private DisplayImageOptions imgOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(false)
            .cacheOnDisk(true).showImageForEmptyUri(R.drawable.icon_mianmi_default)
            .showImageOnFail(R.drawable.icon_mianmi_default)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true).build();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.adapter_mianmi_non_secrect_pay, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        if (mHolder != null && payListBeanList != null) {
            final NonSecrectPayEntity.PayListBean rightsBean = payListBeanList.get(position);
            if (rightsBean != null) {
                mHolder.tv_title.setText(rightsBean.getPay_type_text());

                // Status 0 and any status other than 2 render the same way: grey text, falling
                // back to 去开通 when no status text is given.
                if (0 == rightsBean.getNspay_status()) {
                    mHolder.tv_value.setTextColor(Color.parseColor("#888888"));
                    if (TextUtils.isEmpty(rightsBean.getNspay_status_text())) {
                        mHolder.tv_value.setText("去开通");
                    } else {
                        mHolder.tv_value.setText(rightsBean.getNspay_status_text());
                    }

                } else if (2 == rightsBean.getNspay_status()) {
                    // For status 2, is_choose 0 shows the server text in dark grey; any other
                    // value shows 优先支付 in red.
                    if (rightsBean.getIs_choose() == 0) {
                        mHolder.tv_value.setText(rightsBean.getNspay_status_text());
                        mHolder.tv_value.setTextColor(Color.parseColor("#323232"));
                    } else {
                        mHolder.tv_value.setText("优先支付");
                        mHolder.tv_value.setTextColor(Color.parseColor("#ff5252"));
                    }


                } else {
                    mHolder.tv_value.setTextColor(Color.parseColor("#888888"));
                    if (TextUtils.isEmpty(rightsBean.getNspay_status_text())) {
                        mHolder.tv_value.setText("去开通");
                    } else {
                        mHolder.tv_value.setText(rightsBean.getNspay_status_text());
                    }
                }

                // The name is greyed only when both conditions hold: the pay type is not locally
                // supported and method_type is not 4.
                if (!MyMianMiActivity.LOCAL_SUPPORTED_MIANMI_PAY_TYPES.contains(rightsBean.getPay_type())
                        && rightsBean.getMethod_type() != 4) {
                    mHolder.tv_title.setTextColor(Color.parseColor("#888888"));
                } else {
                    mHolder.tv_title.setTextColor(Color.parseColor("#323232"));
                }
            }
            // The divider is hidden on the last row only. It is set in both directions because
            // holders are recycled.
            if (position == payListBeanList.size() - 1) {
                mHolder.v_line.setVisibility(View.GONE);
            } else {
                mHolder.v_line.setVisibility(View.VISIBLE);
            }

            // Loads the icon asynchronously into the recycled ImageView using imgOptions.
            ImageLoader.getInstance().displayImage(rightsBean.getNspay_icon(), mHolder.iv_icon, imgOptions);
        }
        // A new listener is created on each bind and captures position as it was at bind time.
        if (null != mOnItemClickListener) {
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    mOnItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return payListBeanList.size();
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
