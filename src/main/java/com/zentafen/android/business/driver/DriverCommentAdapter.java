/*
 * Backs a comment list with one JSON object per row. Each call to addComments appends a page, and
 * the first page replaces what was there. getView then fills a row, reusing a recycled one, from
 * that object's name, time, tags and text.
 */
package com.zentafen.android.business.driver;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a driver's comments: the commenter, the time, the tags and the text.
 */
public class DriverCommentAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Holds only non-null objects, so each list position maps straight to an entry.
     */
    private final List<JSONObject> comments = new ArrayList<JSONObject>();

    public DriverCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the comments of one page; the first page replaces what was shown.
     */
    public void addComments(JSONArray list, boolean firstPage) {
        // Clearing on the first page keeps a reload from showing the same comments twice.
        if (firstPage) {
            comments.clear();
        }
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Null entries are skipped, so getView never has to handle a null comment.
                if (item != null) {
                    comments.add(item);
                }
            }
        }
        // Runs even when list is null, so a first page with no data still empties the visible
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot rather than a particular comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every field below is set on each call, so a recycled row never shows an earlier
        // comment's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, null);
        }
        JSONObject comment = comments.get(position);
        ((TextView) convertView.findViewById(R.id.comment_user_name)).setText(comment.optString("name"));
        // The field holds seconds, and Date needs milliseconds: 1 becomes 1000. A missing field
        // gives 0, which shows as the start of the epoch.
        long time = comment.optLong("create_time") * 1000L;
        ((TextView) convertView.findViewById(R.id.comment_user_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time)));
        String tags = comment.optString("tag_content");
        String content = comment.optString("content");
        TextView tagView = (TextView) convertView.findViewById(R.id.comment_user_tag_content);
        TextView contentView = (TextView) convertView.findViewById(R.id.comment_user_content);
        // The placeholder appears only when both tags and text are empty; otherwise the tags are
        // shown as they are, even when empty.
        tagView.setText(TextUtils.isEmpty(tags) && TextUtils.isEmpty(content) ? "无" : tags);
        // Checks the text actually set, so the tag line hides exactly when tags are empty but
        // content exists.
        tagView.setVisibility(TextUtils.isEmpty(tagView.getText()) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
