/*
 * Shows each tip string as one row: the first character goes in a bullet view and the rest in a
 * content view.
 */
package com.zentafen.android.my.modifyPhone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.my.R;

import java.util.ArrayList;
import java.util.List;

public class ModifyListcContentAdapter extends BaseAdapter {

    /**
     * The constructor copies the caller's list into this one, so later changes to that list don't
     * appear; a null list gives zero rows.
     */
    private List<String> contentList = new ArrayList<>();
    private Context mContext;
    public  ModifyListcContentAdapter(List<String> contentList, Context mContext)
    {
        this.contentList.clear();
        if(null != contentList){
            this.contentList.addAll(contentList);
        }
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return this.contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A fresh row is inflated on each call; convertView is not reused.
            convertView = View.inflate(mContext, R.layout.item_modifyphone_content, null);
        TextView tvDot = (TextView) convertView.findViewById(R.id.tv_dot);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_modifycontent);
        String contentStr=this.contentList.get(i);

        if (null != contentStr) {

            // first character goes to the bullet view, the rest to the content view
            String firstChar = contentStr.substring(0, 1);
            // For example, "1.Keep your phone nearby" splits into "1" and ".Keep your phone
            // nearby". Non-null entries need at least one character for substring(0, 1).
            String otherChar = contentStr.substring(1, contentStr.length());
            tvDot.setText(firstChar);
            tvContent.setText(otherChar);
        }

        return convertView;
    }
}
