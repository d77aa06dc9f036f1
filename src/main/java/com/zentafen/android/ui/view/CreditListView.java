/*
 * Builds a vertical stack of form rows, one per map in the list given to setData, rather than a
 * scrolling list. Each row is inflated through the inner adapter's getView with no recycled view.
 * It then gets a background chosen by its position and the shared click listener, so the
 * background and listener setters must be called before setData to take effect. The keys present
 * in each map decide which label, input fields and validity text a row shows and how they are
 * styled.
 */
package com.zentafen.android.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;

import java.util.List;
import java.util.Map;

public class CreditListView extends LinearLayout {
    @SuppressWarnings("unused")
    private static final String TAG = CreditListView.class.getSimpleName();
    private Context mContext;
    private List<Map<String, Object>> data;
    private YcListViewAdapter mAdapter;

    /**
     * A value of 0 makes drawView skip the first, last and normal resources and fall back where it
     * can.
     */
    private int fristBackResource;
    private int normalBackResource;
    private int lastBackResource;
    private int oneBackResource;

    public CreditListView(final Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
        setFirstBackResource(R.drawable.xml_ic_list_item_first);
        setNormalBackResource(R.drawable.xml_ic_list_item);
        setOneBackResource(R.drawable.xml_ic_list_item_one);
        setLastBackResource(R.drawable.xml_ic_list_item_last);
    }

    public CreditListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
        setFirstBackResource(R.drawable.xml_ic_list_item_first);
        setNormalBackResource(R.drawable.xml_ic_list_item);
        setOneBackResource(R.drawable.xml_ic_list_item_one);
        setLastBackResource(R.drawable.xml_ic_list_item_last);
    }

    public void setData(final List<Map<String, Object>> data) {
        this.data = data;
        this.removeAllViews();
        // A null or empty list leaves the view with no rows, because the old rows were already
        // removed above.
        if (data == null || (data != null && data.size() == 0)) {
            return;
        }
        this.drawView();
    }

    private OnClickListener clickListener;

    public void setClickListener(final OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFirstBackResource(final int backResource) {
        this.fristBackResource = backResource;
    }

    public void setLastBackResource(final int backResource) {
        this.lastBackResource = backResource;
    }

    public void setNormalBackResource(final int backResource) {
        this.normalBackResource = backResource;
    }

    public void setOneBackResource(final int backResource) {
        this.oneBackResource = backResource;
    }

    private void drawView() {
        mAdapter = new YcListViewAdapter();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            // Passing null makes getView inflate a new row each time; every row needs its own view
            // because each is added as a separate child.
            View itemView = mAdapter.getView(i, null, null);
            if (normalBackResource != 0) {
                itemView.setBackgroundResource(normalBackResource);
            }
            // A single row always takes oneBackResource. Otherwise, with three rows, row 0 gets
            // the first resource, row 1 the normal one and row 2 the last; each falls back to the
            // normal resource when its own is 0.
            if (count == 1) {
                itemView.setBackgroundResource(oneBackResource);
            } else {
                if (i == 0 && fristBackResource != 0) {
                    itemView.setBackgroundResource(fristBackResource);
                } else if (i == count - 1 && lastBackResource != 0) {
                    itemView.setBackgroundResource(lastBackResource);
                } else if (normalBackResource != 0) {
                    itemView.setBackgroundResource(normalBackResource);
                }
            }
            // The listener is read only while rows are built, so setting it after setData leaves
            // existing rows without it.
            if (clickListener != null) {
                itemView.setOnClickListener(clickListener);
            }

            // Inserting at index i keeps the rows in list order.
            this.addView(itemView, i);
        }
    }

    /**
     * Serves only as a row factory for drawView; its count and item methods read the same data
     * list as the outer view.
     */
    private class YcListViewAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * holder and itemData are overwritten on each getView call and hold only the current row.
         */
        private ViewHolder holder;
        private Map<String, Object> itemData;

        public YcListViewAdapter() {
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(final int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.credit_info_item, null);
                holder = new ViewHolder();
                holder.mTvDisplay_name = (TextView) convertView.findViewById(R.id.display_name);
                holder.mTvValidity = (TextView) convertView.findViewById(R.id.validity);
                holder.mEtInput = (EditText) convertView.findViewById(R.id.input);
                holder.mEtNameInput = (EditText) convertView.findViewById(R.id.name_input);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            itemData = data.get(position);
            // The id value must be an Integer here, or the cast throws ClassCastException.
            if (itemData.containsKey("id")) {
                convertView.setId((Integer) itemData.get("id"));
            }
            if (itemData.containsKey("display_name")) {
                // Only the presence of the textSize and color keys matters; their values are
                // ignored in favor of a fixed 15 sp size or the grayish color. The same holds for
                // each field below.
                if (itemData.containsKey("textSize")) {
                    holder.mTvDisplay_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                if (itemData.containsKey("color")) {
                    holder.mTvDisplay_name.setTextColor(getResources().getColor(R.color.grayish));
                }

                // A CVV2 label, matched without regard to case, is replaced by a three-line hint.
                // Its first five characters are drawn at 20 pixels and the rest at 12 pixels in
                // gray.
                if ("CVV2".equalsIgnoreCase(itemData.get("display_name").toString())) {
                    String text = "安全验证码\n查看信用卡背面,\n没有则填000";
                    // start is the full text length, so the second pair of spans covers everything
                    // after the five-character title.
                    int start = text.length();
                    Spannable WordtoSpan = new SpannableString(text);
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(20), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(12), 5, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 5, start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mTvDisplay_name.setText(WordtoSpan);
                } else {
                    // Other labels are parsed as HTML, so tags inside display_name become styling.
                    holder.mTvDisplay_name.setText(Html.fromHtml(itemData.get("display_name").toString()));
                }
            }

            // Only the key's presence matters; its value is never read.
            if (itemData.containsKey("have_background")) {
                holder.mTvDisplay_name.setBackgroundResource(R.drawable.bg_cvv2);
            }

            // Each input is shown only when its key is present, and the key's value is shown as
            // its hint.
            if (itemData.containsKey("input")) {
                if (itemData.containsKey("textSize")) {
                    holder.mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                if (itemData.containsKey("color")) {
                    holder.mEtInput.setHintTextColor(getResources().getColor(R.color.grayish));
                }
                holder.mEtInput.setHint(itemData.get("input").toString());
            } else {
                holder.mEtInput.setVisibility(GONE);
            }

            if (itemData.containsKey("name_input")) {
                if (itemData.containsKey("textSize")) {
                    holder.mEtNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                if (itemData.containsKey("color")) {
                    holder.mEtNameInput.setHintTextColor(getResources().getColor(R.color.grayish));
                }
                holder.mEtNameInput.setHint(itemData.get("name_input").toString());
            } else {
                holder.mEtNameInput.setVisibility(GONE);
            }

            if (itemData.containsKey("validity")) {
                if (itemData.containsKey("textSize")) {
                    holder.mTvValidity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
                if (itemData.containsKey("color")) {
                    holder.mTvValidity.setTextColor(getResources().getColor(R.color.grayish));
                }
                // The validity value is set as hint text, so it appears only while the view holds
                // no text.
                holder.mTvValidity.setHint(itemData.get("validity").toString());
            } else {
                holder.mTvValidity.setVisibility(GONE);
            }

            if (itemData.containsKey("id")) {
                // Sets the id again from the value's string form; for an Integer this gives the
                // same id as the cast above.
                convertView.setId(Integer.parseInt(itemData.get("id").toString()));
            }

            return convertView;
        }

        /**
         * Caches the four child views found once at inflation; it is stored as the row's tag so a
         * recycled row can reuse them.
         */
        class ViewHolder {
            private TextView mTvDisplay_name;
            private TextView mTvValidity;
            private EditText mEtInput;
            private EditText mEtNameInput;
        }
    }
}
