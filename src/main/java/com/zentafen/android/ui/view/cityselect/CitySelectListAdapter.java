/*
 * Backs a city list that can be narrowed by typed text. The constructor builds a pinyin set for
 * each city. getView draws each row and shows a letter header when a row's alpha differs from the
 * row above. getFilter returns a filter that swaps the displayed list and writes inputStr, which
 * getView reads to drop headers during a search. Matching relies on SelectCityActivity's
 * cityShortNames and cityNames, the original values and pinyinList all sharing one index order.
 */
package com.zentafen.android.ui.view.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;

import com.zentafen.android.R;
import com.zentafen.android.ui.SelectCityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CitySelectListAdapter<T> extends BaseAdapter {
	private final Object mLock = new Object();
	private List<T> mObjects;// 当前显示的数据
	private ArrayList<T> mOriginalValues;// 未过滤前的数据（搜索时使用的所有数据）
	private ArrayFilter mFilter;
	private String inputStr;
	private LayoutInflater inflater;
	private List<ItemData> list;
	private List<Set<String>> pinyinList;// 城市的拼音对应列表

	public CitySelectListAdapter(Context context, int textViewResourceId, List<ItemData> list,
			T[] objects) {
		super();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;
		// Built before mObjects so that pinyinList.get(k) lines up with the k-th city passed in.
		this.pinyinList = getHanziSpellList(objects);
		this.mObjects = Arrays.asList(objects);
	}

	/** 动态获取汉字拼音 */
	private List<Set<String>> getHanziSpellList(T[] hanzi) {
		List<Set<String>> listSet = new ArrayList<Set<String>>();
		PinYin4j pinyin = new PinYin4j();
		for (int i = 0; i < hanzi.length; i++) {
			listSet.add(pinyin.getPinyin(hanzi[i].toString()));
		}
		return listSet;
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent);
	}

	/**
	 * Reuses convertView's ViewHolder when the ListView recycles a row, so inflation happens only
	 * for new rows.
	 */
	private View createViewFromResource(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_select_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String strName = getItem(position).toString();
		holder.name.setText(strName);
		// Headers appear only on the unfiltered list, where row positions still line up with list.
		// With alphas A, A, B, headers show at rows 0 and 2, because row 0 is compared against a
		// blank.
		if (inputStr == null || inputStr.length() == 0) {
			ItemData contactItem = list.get(position);
			String currentAlpha = contactItem.getAlpha();
			String previewAlpha;// 前面contactItem的拼音
			if (position - 1 >= 0) {
				previewAlpha = list.get(position - 1).getAlpha();
			} else {
				previewAlpha = " ";
			}
			if (!previewAlpha.equals(currentAlpha)) {
				holder.alpha.setVisibility(View.VISIBLE);
				holder.alpha.setText(currentAlpha);
			} else {
				holder.alpha.setVisibility(View.GONE);
			}
		} else {
			holder.alpha.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 搜索
	 */
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new ArrayFilter();
		}
		return mFilter;
	}

	private class ArrayFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// The full list is copied once, on the first filter run, before mObjects is replaced
			// by any result.
			if (mOriginalValues == null) {
				synchronized (mLock) {
					mOriginalValues = new ArrayList<T>(mObjects);
				}
			}

			// An empty query restores a copy of the full list.
			if (prefix == null || prefix.length() == 0) {
				inputStr = null;
				AlphaView.setVisible(true);
				ArrayList<T> list;
				synchronized (mLock) {
					list = new ArrayList<T>(mOriginalValues);
				}
				results.values = list;
				results.count = list.size();
			} else {
				AlphaView.setVisible(false);
				inputStr = prefix.toString().toLowerCase();
				String prefixString = prefix.toString().toLowerCase();
				int prefixLenght = prefixString.length();

				final ArrayList<T> hanziList = mOriginalValues;
				int count = hanziList.size();

				Set<T> newValues = new HashSet<T>(count);
				String[] data_cityShortName = SelectCityActivity.cityShortNames;
				String[] data_cityName = SelectCityActivity.cityNames;

				for (int k = 0; k < data_cityShortName.length; k++) {
					String pinyinShort = data_cityShortName[k];
					// Comparing the leading prefixLenght characters acts as a starts-with test, so
					// typing "b" matches a short name "bj" but not "jb".
					if (pinyinShort.length() >= prefixLenght
							&& pinyinShort.substring(0, prefixLenght).contains(
									prefixString)) {
						// 支持拼音缩写查询
						newValues.add((T) data_cityName[k]);
					} else if (data_cityName[k].indexOf(prefixString) != -1) {
						newValues.add((T) data_cityName[k]);
					} else {
						// Falls back to the city's pinyin readings. The city is added once even if
						// several readings match, because newValues is a set.
						final T hanziT = hanziList.get(k);
						final String valueText = hanziT.toString()
								.toLowerCase();
						final Set<String> pinyinSet = pinyinList.get(k);
						Iterator<String> iterator = pinyinSet.iterator();
						while (iterator.hasNext()) {
							String pinyin = iterator.next().toString()
									.toLowerCase();
							if (pinyin.length() >= prefixLenght
									&& pinyin.substring(0, prefixLenght)
											.contains(prefixString)) {
								newValues.add(hanziT);// 拼音前缀匹配时加入结果
							}
						}
					}
				}

				// The result follows HashSet iteration order, not the original list order.
				List<T> list = Set2List(newValues);
				results.values = list;
				results.count = list.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			mObjects = (List<T>) results.values;
			// An empty result invalidates the list rather than just refreshing it.
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	// list 转 set
	public <T> Set<T> List2Set(List<T> tList) {
		return new HashSet<T>(tList);
	}

	// Set 转 list
	public <T> List<T> Set2List(Set<T> oSet) {
		return new ArrayList<T>(oSet);
	}
}
