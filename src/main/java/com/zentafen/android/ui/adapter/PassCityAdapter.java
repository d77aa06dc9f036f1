/*
 * Shows a list of City stops as rows, each with an arrival time and a city name, and recycles rows
 * through a ViewHolder stored as the row's tag. The list is untyped, so each element is cast to
 * City when it is bound. Each row gets a top, middle or bottom background by its position, so the
 * rows form one grouped block.
 */
package com.zentafen.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.City;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PassCityAdapter extends BaseAdapter {

	private LayoutInflater mInflater ;
    private Context context;
    private ArrayList arriveCityList;
	
	public PassCityAdapter(Context mContext,ArrayList cityList) {
		context = mContext;
		mInflater = LayoutInflater.from(context);
		arriveCityList = cityList;
	}

	@Override
	public int getCount() {
		return arriveCityList.size();
	}

	@Override
	public Object getItem(int position) {
		return arriveCityList.get(position);
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.pass_stop_city_item, null);
			mHolder = new ViewHolder();
			
			mHolder.arriveTime = (TextView)convertView.findViewById(R.id.arrive_time);
			mHolder.arriveCity = (TextView)convertView.findViewById(R.id.arrive_city);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder)convertView.getTag();
		}
		
		// Position 0 is tested first, so a one-item list gets the top background.
		if(position == 0){
			convertView.setBackgroundResource(R.drawable.xml_mlayout_bg_up);
		}else if(position == arriveCityList.size() - 1){
			convertView.setBackgroundResource(R.drawable.xml_mlayout_bg_down);
		}else{
			convertView.setBackgroundResource(R.drawable.xml_mlayout_bg_middle);
		}
		
		// Every element of the raw list must be a City, or this cast throws ClassCastException.
		City mCityEntry = (City)arriveCityList.get(position);
		Long arrveTime = mCityEntry.getArriveTime();
		mHolder.arriveTime.setText(DateUtil.secondToDate2(arrveTime));
		// The known-city list is fetched on every bind and searched from its start, so its order
		// decides which name wins when the stop's name contains several of them.
		List<CityModel> cityList = CommonUtil.getListCity();
		String cityName = mCityEntry.getName();
		// Shorten the name to the first known city it contains; otherwise keep it as is
		for(int i = 0; i<cityList.size(); i++){
			// An empty name never matches here and is shown empty.
			if (!cityName.equals("")) {
				if (cityName.indexOf(cityList.get(i).getName()) != -1) {
					cityName = cityList.get(i).getName();
					break;
				}
			}
		}
		mHolder.arriveCity.setText(cityName);
		return convertView;
	}
	
	private class ViewHolder{
		TextView arriveTime;
		TextView arriveCity;
	}

}
