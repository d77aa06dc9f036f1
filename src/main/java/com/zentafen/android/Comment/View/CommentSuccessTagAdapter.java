/*
 * Feeds comment tags into a grid, with one TextView per CommentEntity. It reuses recycled cells
 * through a ViewHolder kept in the view tag, and styles each cell by the tag's type.
 */
package com.zentafen.android.Comment.View;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;
import com.zentafen.android.R;

import java.util.ArrayList;

public class CommentSuccessTagAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CommentEntity> commentList;

    public CommentSuccessTagAdapter(Context context, ArrayList<CommentEntity> commentList){
        this.mContext = context;
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(null == convertView){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_success_grid_view_item, null);
            viewHolder.tv = (TextView)convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        CommentEntity commentEntity = commentList.get(position);
        viewHolder.tv.setText(commentEntity.getTag_text());
        int type = commentEntity.getType();
        if(type == 1){
            viewHolder.tv.setTextColor(Color.parseColor("#ff5252"));
            viewHolder.tv.setBackgroundResource(R.drawable.bg_comment_good_item_text);
            viewHolder.tv.getBackground().setAlpha(26);

        }else{
            viewHolder.tv.setTextColor(Color.parseColor("#646464"));
            viewHolder.tv.setBackgroundResource(R.drawable.bg_comment_bad_item_text);
            viewHolder.tv.getBackground().setAlpha(26);
        }

        return convertView;
    }

    /**
     * Caches the tag TextView so recycled cells skip findViewById.
     */
    class ViewHolder{
        TextView tv;
    }
}
