/*
 * Renders the same stacked rows as BrandListView from the order_brand_item layout and always hides
 * the arrow icon. setData clears the children; for a non-empty list, drawView asks the private
 * adapter for each row, sets its background by position and "status", attaches the shared listener
 * and appends it. The adapter fills rank, value, remark and two price lines from each map.
 * Background ids and the listener must be set before setData, since they are read only while
 * drawing.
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
import com.zentafen.android.utils.Logger;

import java.util.List;
import java.util.Map;

public class CarTypeListView extends LinearLayout {
    
    private static final String TAG = CarTypeListView.class.getSimpleName();
    /** Context */
    private Context mContext;
    /**Adapter*/
    private YcListViewAdapter mAdapter;
    /**List<Map<,>>*/
    private List<Map<String, Object>> data;
    /**Click Listener*/
    private OnClickListener clickListener;
    /**Back Resource*/
    private int fristBackResource, normalBackResource, lastBackResource,
            oneBackResource;
    private boolean is_yuan_show = true;

    /**
     * Leaves every background id at 0, so only a lone row with status other than 2 gets a
     * background call, and that call clears it.
     */
    public CarTypeListView(Context c) {
        super(c);
        setOrientation(LinearLayout.VERTICAL);
        mContext = c;
    }

    /**
     * Installs the default drawables used for each position when inflated from XML.
     */
    public CarTypeListView(Context c, AttributeSet attrs) {
        super(c, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = c;
        setFirstBackResource(R.drawable.xml_mlayout_bg_up);
        setNormalBackResource(R.drawable.xml_mlayout_bg_middle);
        setOneBackResource(R.drawable.xml_mlayout_bg_only);
        setLastBackResource(R.drawable.xml_mlayout_bg_down);
    }

    public boolean isIs_yuan_show() {
        return is_yuan_show;
    }

    public void setIs_yuan_show(boolean is_yuan_show) {
        this.is_yuan_show = is_yuan_show;
    }

    /**
     * The list is held by reference for the adapter. Clearing happens first, so null or an empty
     * list ends with no children at all.
     */
    public void setData(List<Map<String, Object>> data) {
        this.data = data;
        removeAllViews();
        if (data == null) {
            return;
        }

        if (data.size() == 0) {
            return;
        }

        drawView();
    }

    /**
     * Only rows drawn after this call get the listener.
     */
    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setFirstBackResource(int id) {
        fristBackResource = id;
    }

    public void setLastBackResource(int id) {
        lastBackResource = id;
    }

    public void setNormalBackResource(int id) {
        normalBackResource = id;
    }

    public void setOneBackResource(int id) {
        oneBackResource = id;
    }

    /**
     * Each item's "status" must be a trimmed int string, or drawing stops with an exception.
     */
    private void drawView() {

        mAdapter = new YcListViewAdapter();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            View rView = mAdapter.getView(i, null, null);

            // Gives every row the middle look, which the positional checks below replace for
            // single, first and last rows.
            if (normalBackResource != 0) {
                if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                    rView.setBackgroundResource(R.drawable.data_layout_middle_bg);
                } else {
                    rView.setBackgroundResource(normalBackResource);
                }

            }
            // No zero check here: oneBackResource is applied even when it is 0.
            if (size == 1) {// 只有一个Item
                if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                    rView.setBackgroundResource(R.drawable.data_layout_only_bg);
                } else {
                    rView.setBackgroundResource(oneBackResource);
                }

            } else if (i == 0) {// 头一个
                // With four items, index 0 gets the up drawable, indexes 1 and 2 the middle one,
                // and index 3 the down one.
                if (fristBackResource != 0) {
                    if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                        rView.setBackgroundResource(R.drawable.data_layout_up_bg);
                    } else {
                        rView.setBackgroundResource(fristBackResource);
                    }

                }
            } else if (i == size - 1) {// 最后一个
                if (lastBackResource != 0) {
                    if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                        rView.setBackgroundResource(R.drawable.data_layout_down_bg);
                    } else {
                        rView.setBackgroundResource(lastBackResource);
                    }

                }
            } else {// 中间
                if (normalBackResource != 0) {
                    if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                        rView.setBackgroundResource(R.drawable.data_layout_middle_bg);
                    } else {
                        rView.setBackgroundResource(normalBackResource);
                    }

                }
            }

            if (clickListener != null) {
                rView.setOnClickListener(clickListener);
            }
            // Rows are appended in data order, since index i is always the current child count.
            this.addView(rView, i);
        }

    }

    /**
     * Works only as a row factory for drawView and is never attached to a list widget.
     */
    private class YcListViewAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public YcListViewAdapter() {
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns false for status 2 and true for every other number, logging the value with a
         * marker digit first.
         */
        @Override
        public boolean isEnabled(int position) {
        	boolean flag = true;
            if (Integer.parseInt(data.get(position).get("status").toString().trim()) == 2){
            	Logger.d(TAG, "2" + Integer.parseInt(data.get(position).get("status").toString().trim()));
            	flag = false;
            } else{
            	Logger.d(TAG, "1" + Integer.parseInt(data.get(position).get("status").toString().trim()));
            	flag = true;
            }
            return flag;
        }

		/**
		 * Optional keys that are absent hide their views with GONE. drawView always passes a null
		 * convertView, so each row is freshly inflated and starts visible.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.order_brand_item, null);
				holder = new ViewHolder();
				holder.mTvRank = (TextView) convertView.findViewById(R.id.rank);
				holder.mTvValue = (TextView) convertView.findViewById(R.id.value);
				holder.mTvRemark = (TextView) convertView.findViewById(R.id.remark);
				holder.mTvPrice1 = (TextView) convertView.findViewById(R.id.price1);
				holder.mTvPrice2 = (TextView) convertView.findViewById(R.id.price2);
				holder.arrow_icon = (ImageView) convertView.findViewById(R.id.arrow_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The arrow is hidden on every row before any item data is read, so this list never
			// shows it.
			holder.arrow_icon.setVisibility(View.GONE);
			

			itemData = data.get(position);

			// for rank
			if (itemData.containsKey("rank")) {
				// Rank, value and remark accept HTML markup through Html.fromHtml.
				holder.mTvRank.setText(Html.fromHtml(itemData.get("rank").toString()));
			} else {
				holder.mTvRank.setVisibility(View.GONE);
			}

			// for value
			if (itemData.containsKey("value")) {
				holder.mTvValue.setText(Html.fromHtml(itemData.get("value").toString()));
			} else {
				holder.mTvValue.setVisibility(View.GONE);
			}

			// for remark
			if (itemData.containsKey("remark")) {
				holder.mTvRemark.setText(Html.fromHtml(itemData.get("remark").toString()));
			} else {
				holder.mTvRemark.setVisibility(View.GONE);
			}
			// for price
			int status = 0;
			// A missing status counts as 0, which takes the price path.
			if (itemData.containsKey("status")) {
				status = Integer.parseInt(itemData.get("status").toString().trim());
			}
			// Status 2 drops price1 and shows a fixed 18sp message in place of price2.
			if (status == 2) {
				holder.mTvPrice1.setVisibility(View.GONE);
				holder.mTvPrice2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				holder.mTvPrice2.setText("已全部订出");
			} else {
				if (itemData.containsKey("price1")) {
					String price1Format = itemData.get("price1").toString().trim();
					holder.mTvPrice1.setText(Html.fromHtml(price1Format),TextView.BufferType.SPANNABLE);
				} else {
					holder.mTvPrice1.setVisibility(View.GONE);
				}

				if (itemData.containsKey("price2")) {
					String price2 = itemData.get("price2").toString().trim();
					String price3 = "";
					String priceFormat = "";
					if (itemData.containsKey("price3")) {
						price3 = itemData.get("price3").toString().trim();
						// Joined with a bare plus: price2 "30" and price3 "5" give "30+5", unlike
						// the spaced form in CarBrandListView.
						priceFormat = price2 + "+" + price3;
					} else {
						priceFormat = price2;
					}
					holder.mTvPrice2.setText(Html.fromHtml(priceFormat),TextView.BufferType.SPANNABLE);
				} else {
					holder.mTvPrice2.setVisibility(View.GONE);
				}
			}
			if(itemData.containsKey("id")){
				// "id" must parse as an int; it becomes the row's view id, which the shared
				// listener can read.
				convertView.setId(Integer.parseInt(itemData.get("id").toString()));
			}
			return convertView;
		}
		/**
		 * Caches the row's child views once, right after inflation, and is stored as the row's
		 * tag.
		 */
		class ViewHolder {
        	private TextView mTvRank;
        	private TextView mTvValue;
        	private TextView mTvRemark;
            private TextView mTvPrice1, mTvPrice2;
            private ImageView arrow_icon;
        }
		/**
		 * Fields shared by all getView calls; each call overwrites them with the row it is
		 * building.
		 */
		private ViewHolder holder;
		private Map<String, Object> itemData;
    }
}
