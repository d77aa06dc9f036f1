package com.zentafen.android.business.assess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.CommentEntity;

import java.util.ArrayList;

/**
 * The chosen tags of a submitted comment, good ones in red and the others in grey.
 */
public class TagGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<CommentEntity> tags;

    public TagGridAdapter(Context context, ArrayList<CommentEntity> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_success_grid_view_item, null);
        }
        CommentEntity tag = tags.get(position);
        TextView text = (TextView) convertView.findViewById(R.id.tv_tag);
        text.setText(tag.getTag_text());
        text.setTextColor(context.getResources().getColor(tag.getType() == 1 ? R.color.red : R.color.black));
        text.setBackgroundResource(tag.getType() == 1 ? R.drawable.good_tag_success : R.drawable.bad_tag_success);
        return convertView;
    }
}
