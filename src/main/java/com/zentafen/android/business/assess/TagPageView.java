package com.zentafen.android.business.assess;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.CommentEntity;

import java.util.ArrayList;

/**
 * One page of comment tags in a grid. A tap toggles a tag; choosing it clears its conflicting tag
 * among the other page's tags, then the listener hears of the change.
 */
public class TagPageView extends GridView {

    public interface OnTagChangedListener {
        void onTagChanged(CommentEntity tag);
    }

    private final ArrayList<CommentEntity> tags;
    private final ArrayList<CommentEntity> otherTags;
    private final OnTagChangedListener listener;
    private boolean good;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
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
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            final CommentEntity tag = tags.get(position);
            view.setGravity(Gravity.CENTER);
            view.setPadding(10, 16, 10, 16);
            view.setText(tag.getTag_text());
            boolean chosen = tag.isChoice() == 2;
            view.setBackgroundResource(chosen ? (good ? R.drawable.good_tag_success : R.drawable.bad_tag_success) : 0);
            view.setTextColor(getResources().getColor(chosen && good ? R.color.red : R.color.black));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tag);
                }
            });
            return view;
        }
    };

    public TagPageView(Context context, ArrayList<CommentEntity> tags, ArrayList<CommentEntity> otherTags,
                       OnTagChangedListener listener) {
        super(context);
        this.tags = tags;
        this.otherTags = otherTags;
        this.listener = listener;
        setNumColumns(2);
        setAdapter(adapter);
    }

    /**
     * True for the page of good tags, which shows chosen tags in red.
     */
    public void setCommentLable(boolean good) {
        this.good = good;
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void toggle(CommentEntity tag) {
        boolean choose = tag.isChoice() != 2;
        tag.setChoice(choose ? 2 : 1);
        if (choose && otherTags != null) {
            CommentEntity conflict = CommentEntity.getConflictTag(otherTags, tag);
            if (conflict != null) {
                conflict.setChoice(1);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onTagChanged(tag);
        }
    }
}
