/*
 * Feeds a list widget with rows built from a list of AirportNoEntry, each row showing the entry's
 * value as text and its image as a drawable resource. getView inflates the row layout only when no
 * recycled view is offered. It keeps the two child views in a ViewHolder stored as the view's tag,
 * so a reused row only rebinds text and image. A null list gives zero rows.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.AirportNoEntry;

import java.util.List;

public class AirportNoAdapter extends BaseAdapter {

	private Context mContext;
    private final LayoutInflater mInflater;
    private List<AirportNoEntry> airportNoList;

    public AirportNoAdapter(Context context, List<AirportNoEntry> airportNoList) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.airportNoList = airportNoList;
    }
    @Override
    public int getCount() {
    	return airportNoList == null ? 0 : airportNoList.size();
    }

    @Override
    public Object getItem(int position) {
    	// Returns the boxed position, not the entry, so callers that want the entry must index
    	// their own list.
    	return position;
    }

    @Override
    public long getItemId(int position) {
    	return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.airport_no_item, null);
            viewHolder.airport_no = (TextView) convertView.findViewById(R.id.textview_airport_no);
            viewHolder.ico_image = (ImageView) convertView.findViewById(R.id.img_airport_no);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.airport_no.setText(airportNoList.get(position).getValue());
        // getImage is used as a drawable resource id and resolved through the parent's resources.
        viewHolder.ico_image.setImageDrawable(parent.getResources().getDrawable(airportNoList.get(position).getImage()));
		return convertView;
    }

    public final class ViewHolder {
    	TextView airport_no;
        ImageView ico_image;
    }

}
