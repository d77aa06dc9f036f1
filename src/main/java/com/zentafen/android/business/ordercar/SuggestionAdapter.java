/*
 * Backs a plain one-line list with the key of each map keyword suggestion. setSuggestions replaces
 * the data and redraws; a null list becomes an empty one, so passing null clears the rows. getView
 * reuses the row view the list passes back and only inflates a new one when there is none.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword suggestions of the address search (null clears them).
 */
public class SuggestionAdapter extends BaseAdapter {

    private final Context context;
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();

    public SuggestionAdapter(Context context) {
        this.context = context;
    }

    public void setSuggestions(List<SuggestionResult.SuggestionInfo> suggestions) {
        this.suggestions = suggestions == null ? new ArrayList<SuggestionResult.SuggestionInfo>() : suggestions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 inflates to a single TextView, and recycled
        // views come from this same adapter.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(suggestions.get(position).key);
        return view;
    }
}
