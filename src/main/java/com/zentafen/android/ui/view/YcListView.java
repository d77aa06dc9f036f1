/*
 * Builds a fixed vertical list inside a LinearLayout from a list of string-keyed maps, one child
 * per map, with no scrolling or view reuse. setData clears the old children and, for a non-empty
 * list, drawView asks one of two inner adapters for each row with no convertView, so every row is
 * freshly inflated. The flag passed to setData picks the detailed row layout or the contact row
 * layout. drawView then picks a background by position and attaches the shared click listener, so
 * setClickListener and the background setters must be called before setData to take effect.
 */
package com.zentafen.android.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;

import java.util.List;
import java.util.Map;

/**
 * 纵向排列的列表，每条数据生成一个子视图并按位置设置背景
 */

public class YcListView extends LinearLayout {
    private static final String TAG = YcListView.class.getSimpleName();

    private Context mContext;
    /**
     * Shared by both adapters; set by setData and read during drawView.
     */
    private List<Map<String, Object>> data; // 数据
    /**
     * Read only while drawing, so a listener set now applies only to rows built by later setData
     * calls.
     */
    private OnClickListener clickListener;

    private YcListViewAdapter mAdapter;
    private YcListViewContactAdapter mContactAdapter;

    /** 普通的背景 */
    private int normalBackResource;
    /** 第一个背景 */
    private int fristBackResource;
    /** 最后一个背景 */
    private int lastBackResource;
    /** 只有一条的背景 */
    private int oneBackResource;

    /**
     * This constructor leaves all four background resources at 0, which drawView treats as unset
     * except for a single-row list.
     */
    public YcListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    /**
     * The XML constructor installs the default first, middle, one-row and last backgrounds.
     */
    public YcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
        setFirstBackResource(R.drawable.xml_ic_list_item_first);
        setNormalBackResource(R.drawable.xml_ic_list_item);
        setOneBackResource(R.drawable.xml_ic_list_item_one);
        setLastBackResource(R.drawable.xml_ic_list_item_last);
    }

    /**
     * isListView true uses YcListViewAdapter's layout and false uses the contact layout. A null or
     * empty list leaves the view with no children.
     */
    public void setData(List<Map<String, Object>> data, boolean isListView) {
        this.data = data;
        removeAllViews();
        if (data == null || data.size() == 0)
            return;

        drawView(isListView);
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setFirstBackResource(int resource) {
        this.fristBackResource = resource;
    }

    public void setLastBackResource(int resource) {
        this.lastBackResource = resource;
    }

    public void setNormalBackResource(int resource) {
        this.normalBackResource = resource;
    }

    public void setOneBackResource(int resource) {
        this.oneBackResource = resource;
    }

    /**
     * A new adapter is created on each call, and only the one matching isListView is used.
     */
    private void drawView(boolean isListView) {
        if (isListView)
            mAdapter = new YcListViewAdapter();
        else
            mContactAdapter = new YcListViewContactAdapter();

        int size = data.size();
        for (int i = 0; i < size; i++) {
            View view;
            if (isListView) {
                view = mAdapter.getView(i, null, null);
            } else {
                view = mContactAdapter.getView(i, null, null);
            }
            // The normal background is applied first as a fallback and may be replaced by the
            // positional choice below.
            if (normalBackResource != 0) {
                view.setBackgroundResource(normalBackResource);
            }
            // Traced for three rows: row 0 gets the first resource, row 1 the normal one and row 2
            // the last one. A single row always gets oneBackResource, even when it is 0, which
            // clears any background.
            if (size == 1) {
                view.setBackgroundResource(oneBackResource);
            } else if (i == 0 && fristBackResource != 0) {
                view.setBackgroundResource(fristBackResource);
            } else if (i == (size - 1) && lastBackResource != 0) {
                view.setBackgroundResource(lastBackResource);
            } else if (normalBackResource != 0) {
                view.setBackgroundResource(normalBackResource);
            }

            if (clickListener != null) {
                view.setOnClickListener(clickListener);
            }
            // Adding at index i keeps the children in data order.
            this.addView(view, i);
        }
    }

    /**
     * Used only through getView from drawView; the BaseAdapter count, item and id methods simply
     * mirror data and positions.
     */
    private class YcListViewAdapter extends BaseAdapter {
        /**
         * holder and itemData are fields, so each getView call overwrites the values of the
         * previous row.
         */
        private ViewHolder holder;
        private LayoutInflater mInflater = LayoutInflater.from(mContext);
        private Map<String, Object> itemData;

        public YcListViewAdapter() {
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each map must contain "key"; otherwise get returns null and toString throws
         * NullPointerException. For the flag keys only their presence counts and their values are
         * ignored, while value, remark, left_icon, icon and id supply content.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_yc_listview, null);
                holder = new ViewHolder();

                holder.mTvKey = (TextView) convertView.findViewById(R.id.key);
                holder.mTvValue = (TextView) convertView.findViewById(R.id.value);
                holder.mTvRemark = (TextView) convertView.findViewById(R.id.remark);
                holder.mImgIcon = (ImageView) convertView.findViewById(R.id.icon);

                holder.mImgLeftIcon = (ImageView) convertView.findViewById(R.id.lefticon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            itemData = data.get(position);

            // textSize sets the key text to 15sp; textSizeBig then overrides it with 18sp, but
            // only on the first row.
            if (itemData.containsKey("textSize"))
                holder.mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (itemData.containsKey("color"))
                holder.mTvKey.setTextColor(getResources().getColor(R.color.color_name));
            if (position == 0 && itemData.containsKey("textSizeBig"))
                holder.mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // left_icon, icon and id values are parsed from their string form, so they must be
            // integers; any other text throws NumberFormatException.
            if (itemData.containsKey("left_icon")) {
                int resId = Integer.valueOf(itemData.get("left_icon").toString());
                holder.mImgLeftIcon.setImageResource(resId);
                holder.mImgLeftIcon.setVisibility(View.VISIBLE);
            }
            // Key, value and remark text are parsed as HTML, so markup in the map shows as styled
            // text.
            holder.mTvKey.setText(Html.fromHtml(itemData.get("key").toString()));
            if (itemData.containsKey("value")) {
                holder.mTvValue.setText(Html.fromHtml(itemData.get("value").toString()));
                if (itemData.containsKey("textSize"))
                    holder.mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (itemData.containsKey("color"))
                    holder.mTvValue.setTextColor(getResources().getColor(R.color.color_cellphone));
            } else {
                // A row without a value or remark hides that TextView entirely, so it takes no
                // space.
                holder.mTvValue.setVisibility(View.GONE);
            }
            if (itemData.containsKey("remark")) {
                if (itemData.containsKey("textSize"))
                    holder.mTvRemark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (itemData.containsKey("color"))
                    holder.mTvRemark.setTextColor(getResources().getColor(R.color.color_cellphone));
                holder.mTvRemark.setText(Html.fromHtml(itemData.get("remark").toString()));
            } else {
                holder.mTvRemark.setVisibility(View.GONE);
            }

            // The three background flags are checked in order, so when several are present the
            // last one applied wins: have_background overrides the others and also forces white
            // text.
            if (itemData.containsKey("charge_background")) {
                holder.mTvRemark.setBackgroundResource(R.drawable.bg_union_pay);
            }

            if (itemData.containsKey("credit_background")) {
                holder.mTvRemark.setBackgroundResource(R.drawable.bg_visa_master);
            }

            if (itemData.containsKey("have_background")) {
                holder.mTvRemark.setBackgroundResource(R.drawable.msg_num_bg);
                holder.mTvRemark.setTextColor(getResources().getColor(R.color.white));
            }

            if (itemData.containsKey("icon")) {
                holder.mImgIcon.setImageResource(Integer.parseInt(itemData.get("icon").toString()));

                // The gone flag hides the icon but keeps its space (INVISIBLE), while a row
                // without an icon removes the view with GONE.
                if (itemData.containsKey("gone")) {
                    holder.mImgIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.mImgIcon.setVisibility(View.GONE);
            }
            // Giving the row view an id from the map lets the shared click listener tell rows
            // apart with getId.
            if (itemData.containsKey("id"))
                convertView.setId(Integer.parseInt(itemData.get("id").toString()));

            return convertView;
        }

        class ViewHolder {
            private TextView mTvKey;
            private TextView mTvValue;
            private TextView mTvRemark;
            private ImageView mImgIcon;

            private ImageView mImgLeftIcon;

        }
    }

    /**
     * Same key handling as YcListViewAdapter, but over view_contact_yc_listview and without
     * left_icon or the three remark background flags.
     */
    private class YcListViewContactAdapter extends BaseAdapter {
        private ViewHolder holder;
        private LayoutInflater mInflater = LayoutInflater.from(mContext);
        private Map<String, Object> itemData;

        public YcListViewContactAdapter() {
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_contact_yc_listview, null);
                holder = new ViewHolder();

                holder.mTvKey = (TextView) convertView.findViewById(R.id.key);
                holder.mTvValue = (TextView) convertView.findViewById(R.id.value);
                holder.mTvRemark = (TextView) convertView.findViewById(R.id.remark);
                holder.mImgIcon = (ImageView) convertView.findViewById(R.id.icon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            itemData = data.get(position);

            if (itemData.containsKey("textSize"))
                holder.mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (itemData.containsKey("color"))
                holder.mTvKey.setTextColor(getResources().getColor(R.color.color_name));
            if (position == 0 && itemData.containsKey("textSizeBig"))
                holder.mTvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            holder.mTvKey.setText(Html.fromHtml(itemData.get("key").toString()));
            if (itemData.containsKey("value")) {
                holder.mTvValue.setText(Html.fromHtml(itemData.get("value").toString()));
                if (itemData.containsKey("textSize"))
                    holder.mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (itemData.containsKey("color"))
                    holder.mTvValue.setTextColor(getResources().getColor(R.color.color_cellphone));
            } else {
                holder.mTvValue.setVisibility(View.GONE);
            }
            if (itemData.containsKey("remark")) {
                if (itemData.containsKey("textSize"))
                    holder.mTvRemark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (itemData.containsKey("color"))
                    holder.mTvRemark.setTextColor(getResources().getColor(R.color.color_cellphone));
                holder.mTvRemark.setText(Html.fromHtml(itemData.get("remark").toString()));
            } else {
                holder.mTvRemark.setVisibility(View.GONE);
            }

            if (itemData.containsKey("icon")) {
                holder.mImgIcon.setImageResource(Integer.parseInt(itemData.get("icon")
                        .toString()));

                if (itemData.containsKey("gone")) {
                    holder.mImgIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.mImgIcon.setVisibility(View.GONE);
            }
            if (itemData.containsKey("id"))
                convertView.setId(Integer.parseInt(itemData.get("id").toString()));
            return convertView;
        }

        class ViewHolder {
            private TextView mTvKey;
            private TextView mTvValue;
            private TextView mTvRemark;
            private ImageView mImgIcon;
        }
    }
}
