/*
 * Feeds driver comment entries into a ListView row by row. The list comes from the constructor or
 * from addList, which appends to it, and clearList empties it. Both addList and clearList call
 * notifyDataSetChanged so the view redraws. getView inflates comment_list_item only when it is
 * given no recycled row, keeps the row's child views in a ViewHolder stored as the row tag, and
 * then fills in the name, time, text, avatar and star count from the entry at that position.
 */
package com.zentafen.android.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.apilib.entity.user.entity.DriverCommentEntity;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.driver.R;
import com.zentafen.android.driver.view.StarView;
import com.zentafen.android.lbs.Entity.YCLngLatEntity;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务通中评论Adapter
 */
public class BussinessCommitListAdapter extends BaseAdapter{

    /**
     * Kept by reference, so addList and clearList change the caller's list when one was passed to
     * the constructor. It is null until set, and getCount reports that as zero rows.
     */
    private List<DriverCommentEntity> mList;
    private Context mContext;

    public BussinessCommitListAdapter(Context context) {
        this.mContext = context;
    }

    public BussinessCommitListAdapter(Context context, List<DriverCommentEntity> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list gives null instead of throwing.
        if (position >= 0 && position < getCount() && mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_list_item, null);
            holder.userIcon = (ImageView) convertView.findViewById(R.id.comment_user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.comment_user_name);
            holder.userTime = (TextView) convertView.findViewById(R.id.comment_user_time);
            holder.tagContent = (TextView) convertView.findViewById(R.id.comment_user_tag_content);
            holder.content = (TextView) convertView.findViewById(R.id.comment_user_content);
            holder.starView = (StarView) convertView.findViewById(R.id.star_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DriverCommentEntity entity = mList.get(position);
        holder.userName.setText(entity.name);

        YCLngLatEntity lastShow;
        lastShow = MapUtils.mLastShow;
        // create_time is in seconds and is multiplied by 1000L to get milliseconds, so 1500000000
        // becomes 1500000000000. A value of 0 shows the current time instead. Both cases are
        // formatted with the timezone of the region in MapUtils.mLastShow.
        holder.userTime.setText(entity.create_time == 0 ? DateUtil.secondToDate(lastShow.getPoi().getRegion().timezone, System.currentTimeMillis()): DateUtil.secondToDate(lastShow.getPoi().getRegion().timezone, entity.create_time * 1000L));
        //评论是tag点和原始内容都会有了。
        // 如果评论为空，则显示无
        if (TextUtils.isEmpty(entity.content)){
            // 如果tag也为空
            if (TextUtils.isEmpty(entity.tag_content)){
                // There are four cases. With neither text nor tag, the tag view shows 无. With only
                // one of them, only that view is shown. With both, both are shown. Each branch
                // sets both visibilities because a recycled row may still hold the other state.
                holder.tagContent.setVisibility(View.VISIBLE);
                holder.tagContent.setText("无");
                holder.content.setVisibility(View.GONE);
            } else {
                // tag有内容
                holder.tagContent.setVisibility(View.VISIBLE);
                holder.tagContent.setText(entity.tag_content);
                holder.content.setVisibility(View.GONE);
            }
        } else { // 评论如果有内容
            if (TextUtils.isEmpty(entity.tag_content)){  // 如果tag为空
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(entity.content);
                holder.tagContent.setVisibility(View.GONE);
            } else {   //如果两者都有内容
                holder.content.setVisibility(View.VISIBLE);
                holder.tagContent.setVisibility(View.VISIBLE);
                holder.content.setText(entity.content);
                holder.tagContent.setText(entity.tag_content);
            }
        }

        //头像
        if("M".equals(entity.gender)){
            // Only the exact string M picks the male icon; any other value, including null, gets
            // the female one.
            holder.userIcon.setImageResource(R.drawable.man_white);
        }else{
            holder.userIcon.setImageResource(R.drawable.woman_dark);
        }

        // score is passed straight to setStarNum with no range check here.
        holder.starView.setStarNum(entity.score);
        return convertView;
    }

    public void addList(List<DriverCommentEntity> tempList){
        // The list is created even when tempList is null, so later calls have a list to append to.
        // A null tempList returns without notifying.
        if (mList == null){
            mList = new ArrayList<>();
        }
        if (tempList == null){
            return;
        }
        mList.addAll(tempList);
        notifyDataSetChanged();
    }

    public void clearList(){
        // When no list exists yet, there is nothing to clear and no redraw.
        if (mList == null){
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views so a recycled row can skip findViewById.
     */
    private class ViewHolder{
        ImageView userIcon;
        TextView userName;
        TextView userTime;
        TextView content, tagContent;
        StarView starView;
    }
}
