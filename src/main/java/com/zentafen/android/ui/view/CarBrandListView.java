/*
 * Draws a stacked row list the same way as BrandListView, but each row comes from a smaller layout
 * that uses only a rank line and one price line. setData clears the children; for a non-empty
 * list, drawView builds each row through the private adapter, chooses its background from its
 * position and "status", attaches the shared listener and appends it. When price3 is present, the
 * price text joins price2 and price3 in one of two ways. The choice depends on whether the item's
 * "id" matches either of two constants from SelectedCarActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ui.selectcar.SelectedCarActivity;
import com.zentafen.android.utils.Logger;

import java.util.List;
import java.util.Map;

public class CarBrandListView extends LinearLayout {
    
    private static final String TAG = BrandListView.class.getSimpleName();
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

    /**
     * Here the four background ids remain 0, so only a lone row with a status other than 2 gets a
     * background call, and that call passes 0, which clears the background.
     */
    public CarBrandListView(Context c) {
        super(c);
        setOrientation(LinearLayout.VERTICAL);
        mContext = c;
    }

    /**
     * The XML constructor supplies the default up, middle, only and down drawables.
     */
    public CarBrandListView(Context c, AttributeSet attrs) {
        super(c, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = c;
        setFirstBackResource(R.drawable.xml_mlayout_bg_up);
        setNormalBackResource(R.drawable.xml_mlayout_bg_middle);
        setOneBackResource(R.drawable.xml_mlayout_bg_only);
        setLastBackResource(R.drawable.xml_mlayout_bg_down);
    }

    /**
     * Children are removed before the null and empty checks, so both leave the view empty. The
     * list itself is stored and read later by the adapter.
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
     * Takes effect only for rows built by a later setData, since drawView is where listeners are
     * attached.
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
     * A fresh adapter is made on each draw, but it reads the same data field. Each item needs a
     * "status" whose trimmed text parses as an int.
     */
    private void drawView() {

        mAdapter = new YcListViewAdapter();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            View rView = mAdapter.getView(i, null, null);

            // Sets the middle look first; the single, first and last cases below replace it,
            // leaving it only on inner rows.
            if (normalBackResource != 0) {
                if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                    rView.setBackgroundResource(R.drawable.data_layout_middle_bg);
                } else {
                    rView.setBackgroundResource(normalBackResource);
                }

            }
            // A single row takes the only drawable, or the fixed only drawable when status is 2,
            // with no zero check on the id.
            if (size == 1) {// 只有一个Item
                if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                    rView.setBackgroundResource(R.drawable.data_layout_only_bg);
                } else {
                    rView.setBackgroundResource(oneBackResource);
                }

            } else if (i == 0) {// 头一个
                if (fristBackResource != 0) {
                    if (Integer.parseInt(data.get(i).get("status").toString().trim()) == 2) {
                        rView.setBackgroundResource(R.drawable.data_layout_up_bg);
                    } else {
                        rView.setBackgroundResource(fristBackResource);
                    }

                }
            } else if (i == size - 1) {// 最后一个
                // The last of several rows takes the down drawable when one is set, or the fixed
                // down drawable for status 2.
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
            // Since setData removed all children, index i is always the next free slot.
            this.addView(rView, i);
        }

    }

    /**
     * Used only as a row builder: drawView calls getView directly and never attaches the adapter
     * to a list widget.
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
         * Status 2 makes a row report disabled and any other number enabled; the log line prefixes
         * the value with a marker digit.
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
		 * Missing rank or price2 keys hide their views. Every row is newly inflated because
		 * convertView is always null here, so hidden state never leaks between rows.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.car_brand_item, null);
				holder = new ViewHolder();
				holder.mTvRank = (TextView) convertView.findViewById(R.id.rank);
				holder.mTvPrice2 = (TextView) convertView.findViewById(R.id.price2);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			itemData = data.get(position);

			// for rank
			if (itemData.containsKey("rank")) {
				holder.mTvRank.setText(Html.fromHtml(itemData.get("rank")
						.toString()));
			} else {
				holder.mTvRank.setVisibility(View.GONE);
			}

			// A missing status is treated as 0, which shows prices.
			int status = 0;
			if (itemData.containsKey("status")) {
				status = Integer.parseInt(itemData.get("status").toString()
						.trim());
			}
			// With status 2 the price line shows a fixed 18sp message; this layout has no price1
			// view to hide.
			if (status == 2) {
				holder.mTvPrice2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				holder.mTvPrice2.setText("已全部订出");
			} else {
				if (itemData.containsKey("price2")) {
					String priceFormat = "";
					String price2 = itemData.get("price2").toString().trim();
					String price3 = "";
					if (itemData.containsKey("price3")) {
						// Whenever price3 exists, "id" must also exist and parse as an int,
						// because it is read before the branch.
						int carId = Integer.parseInt(itemData.get("id").toString());
						// The receive and send rows join the prices without a separator
						if(carId == SelectedCarActivity.RECEIVE || carId == SelectedCarActivity.SEND){
							price3 = itemData.get("price3").toString().trim();
							priceFormat = price2 + price3;
						}else{
							price3 = itemData.get("price3").toString().trim();
							// For example, price2 "30" and price3 "5" show "30 + 5", while the
							// receive and send rows show "305". The text is rendered through Html.fromHtml.
							priceFormat = price2 + " + " + price3;
						}
					} else {
						priceFormat = price2;
					}
					holder.mTvPrice2.setText(Html.fromHtml(priceFormat),
							TextView.BufferType.SPANNABLE);
				} else {
					holder.mTvPrice2.setVisibility(View.GONE);
				}
			}
			if(itemData.containsKey("id")){
				// Gives the row view the item's numeric id so the one shared listener can tell
				// rows apart.
				convertView.setId(Integer.parseInt(itemData.get("id").toString()));
			}
			return convertView;
		}
		class ViewHolder {
			private TextView mTvRank;
			private TextView mTvPrice2;
		}

		/**
		 * Shared across getView calls and overwritten by each, so they only describe the row built
		 * last.
		 */
		private ViewHolder holder;
		private Map<String, Object> itemData;
    }
}
