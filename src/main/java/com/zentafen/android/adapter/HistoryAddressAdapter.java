/*
 * Lists address strings from one of two sources, chosen by the constructor. The two-argument form
 * binds HistoryAddressEntry items, and the three-argument form binds UseOftenAddressEntry items
 * along with a flag. That flag then decides which list getCount and getView read, so both always
 * agree on the source. Each row reuses one inflated layout whose single text view is kept in a
 * ViewHolder tag. A null list gives zero rows and empty text.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.HistoryAddressEntry;
import com.zentafen.android.model.UseOftenAddressEntry;

import java.util.List;

public class HistoryAddressAdapter extends BaseAdapter {

	private Context mContext;
    private final LayoutInflater mInflater;
    private List<HistoryAddressEntry> historyAddressList;
    private List<UseOftenAddressEntry> useOftenList;
    /**
     * False by default, which selects the history list; passing false to the three-argument
     * constructor leaves that list null, so the adapter reports zero rows.
     */
    private boolean flag;

    public HistoryAddressAdapter(Context context, List<HistoryAddressEntry> historyAddressList) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.historyAddressList = historyAddressList;
    }
    
    public HistoryAddressAdapter(Context context, List<UseOftenAddressEntry> useOftenList, boolean flag) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.useOftenList = useOftenList;
    	this.flag = flag;
    }
    
    @Override
    public int getCount() {
    	// Counts the same list that getView reads, so every position indexes the list being drawn.
    	return flag ? (useOftenList == null ? 0 : useOftenList.size()) : (historyAddressList == null ? 0 : historyAddressList.size());
    }

    @Override
    public Object getItem(int position) {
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
            convertView = mInflater.inflate(R.layout.choose_car_history_address_item_layout, null);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(flag){
        	viewHolder.address.setText(useOftenList == null ? "" : useOftenList.get(position).getAddress());
        }else{
        	viewHolder.address.setText(historyAddressList == null ? "" : historyAddressList.get(position).getAddress());
        }
		return convertView;
    }

    public final class ViewHolder {
    	TextView address;
    }

}
