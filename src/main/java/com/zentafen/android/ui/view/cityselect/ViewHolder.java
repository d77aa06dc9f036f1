package com.zentafen.android.ui.view.cityselect;

import android.view.View;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * Views of one city_select_item row: the section header and the city's name.
 */
class ViewHolder {

	TextView alpha;
	TextView name;

	ViewHolder(View convertView) {
		alpha = (TextView) convertView.findViewById(R.id.city_select_alpha_text);
		name = (TextView) convertView.findViewById(R.id.city_select_name);
	}
}
