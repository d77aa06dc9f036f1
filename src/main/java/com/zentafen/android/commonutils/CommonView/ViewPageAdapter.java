/*
 * Pager adapter over a list of prebuilt views; each page's key object is the view itself, so
 * isViewFromObject compares identity. instantiateItem adds the view at index 0 of the pager and
 * destroyItem removes it. A null list gives zero pages, and any exception, such as a bad index, is
 * printed, with instantiateItem then returning null.
 */
package com.zentafen.android.commonutils.CommonView;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {
	public List<View> list;

	public void setListView(List<View> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public ViewPageAdapter(List<View> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (list != null) {
			try {
				((ViewPager) container).removeView(list.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public Object instantiateItem(View container, int position) {
		if (list != null) {
			try {
				((ViewPager) container).addView(list.get(position), 0);
				return list.get(position);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
