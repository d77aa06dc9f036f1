/*
 * A RecyclerView adapter that shows one label icon per LabelEntity in the given list, loading each
 * icon URL with Universal Image Loader. The list is kept by reference, so changes a caller makes
 * to it only appear after the adapter is notified. A null entry or a blank icon hides that row's
 * image; otherwise the image is made visible and loaded.
 */
package com.zentafen.android.my.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.my.R;

import java.util.List;

public class MembershipLabelAdapter extends RecyclerView.Adapter {
    private List<LabelEntity> mLabelEntityList;
    private LayoutInflater mInflater;
    /**
     * Holds the single ImageView from membership_label_layout.
     */
    class MembershipLabelViewHolder extends RecyclerView.ViewHolder{
        private  ImageView img_membership_label;
        public MembershipLabelViewHolder(View itemView) {
            super(itemView);
            img_membership_label = itemView.findViewById(R.id.img_membership_label);
        }
    }

    public MembershipLabelAdapter(List<LabelEntity> labelEntityList, Context context) {
        mLabelEntityList = labelEntityList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView =mInflater.inflate(R.layout.membership_label_layout,parent,false);
        return new MembershipLabelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(null ==holder|| mLabelEntityList.isEmpty()){
            return;
        }
        LabelEntity labelEntity = mLabelEntityList.get(position);
        // The pending load is cancelled so this recycled holder does not later receive an image
        // requested for its earlier position; then the image is hidden.
        if(labelEntity==null){
            ImageView img = ((MembershipLabelViewHolder) holder).img_membership_label;
            ImageLoader.getInstance().cancelDisplayTask(img);
            img.setVisibility(View.GONE);
            return;
        }
        MembershipLabelViewHolder membershipLabelViewHolder = (MembershipLabelViewHolder) holder;
        if(!TextUtils.isEmpty(labelEntity.getIcon())){
          setMemberLabel(labelEntity.getIcon(),membershipLabelViewHolder.img_membership_label);
        }else{
            membershipLabelViewHolder.img_membership_label.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which are bound as hidden images.
        return mLabelEntityList.size();
    }
    private void setMemberLabel(String labelUrl,ImageView img){
        // New options are built on every bind. A failed load or an empty URL shows
        // icon_member_label, and results are cached in memory and on disk. RGB_565 uses 2 bytes
        // per pixel instead of 4 for ARGB_8888.
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_member_label)
                .showImageForEmptyUri(R.drawable.icon_member_label)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        // Visibility is restored because a recycled holder may have been set to GONE by an earlier
        // binding.
        img.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(labelUrl, img, imageOptions);
    }
}
