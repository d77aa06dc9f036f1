/*
 * Lists nearby places from one of two sources. The two-argument constructor binds PoisEntry items,
 * while the three-argument one binds AddressEntry items and sets a flag that picks them. Both
 * kinds fill a name and an address line; POI rows also fill a distance text and load an icon by
 * URL through AsyncImageLoader. getDrawable tags the ImageView with the request so a late callback
 * only paints the row that still wants it.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.AddressEntry;
import com.zentafen.android.model.PoisEntry;
import com.zentafen.android.utils.AsyncImageLoader;

import java.util.List;

public class NearAddressAdapter extends BaseAdapter {

	private Context mContext;
    private final LayoutInflater mInflater;
    private List<AddressEntry> addressList;
    private List<PoisEntry> poisList;
    /**
     * Fixed for the life of the adapter, so every row is the same kind and a recycled view never
     * switches between address and POI layout.
     */
    private boolean flag;

    public NearAddressAdapter(Context context, List<PoisEntry> poisList) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.poisList = poisList;
    }
    
    public NearAddressAdapter(Context context, List<AddressEntry> addressList, boolean flag) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.addressList = addressList;
    	this.flag = flag;
    }
    
    @Override
    public int getCount() {
    	return flag ? (addressList == null ? 0 : addressList.size()) : (poisList == null ? 0 : poisList.size());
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
            convertView = mInflater.inflate(R.layout.choose_car_get_on_address_item_layout, null);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address_content);
            viewHolder.tip = (TextView) convertView.findViewById(R.id.address_tips);
            viewHolder.distance = (TextView) convertView.findViewById(R.id.distance);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(flag){
            viewHolder.address.setText(addressList == null ? "" : addressList.get(position).getName());
            viewHolder.tip.setText(addressList == null ? "" : addressList.get(position).getAddress());
            viewHolder.distance.setVisibility(View.GONE);
            // Address rows have no distance or icon, so both views are hidden; since all rows
            // share the flag, they are never shown again.
            viewHolder.image.setVisibility(View.GONE);
        }else{
            viewHolder.address.setText(poisList == null ? "" : poisList.get(position).getTitle());
            viewHolder.tip.setText(poisList == null ? "" : poisList.get(position).getAddress());
            // A distance of 350 gives "距离350米".
            viewHolder.distance.setText(poisList == null ? "" : ("距离"+poisList.get(position).getDistance()+"米"));
        	AsyncImageLoader asyncImageLoader1 = new AsyncImageLoader();
    		final String imageUrl = poisList == null ? "" : poisList.get(position).getIcon();
    		Drawable cachedImage = getDrawable(asyncImageLoader1, imageUrl, viewHolder.image);
        	if (cachedImage != null) {
    			viewHolder.image.setImageDrawable(cachedImage);
    		} else {
    			// Clears any stale icon when nothing comes back at once; the callback fills it in
    			// later.
    			viewHolder.image.setImageDrawable(null);
    		}
        }
        // the distance is always hidden
        viewHolder.distance.setVisibility(View.GONE);
		return convertView;
    }

    public Drawable getDrawable(AsyncImageLoader asyncImageLoader, String imageUrl, final ImageView imageView){
		
		final String requestUrl = imageUrl;
		// The tag is this exact String object, and the callback compares by reference, so only a
		// result for the request made here, not an equal string from another call, can paint the
		// view.
		imageView.setTag(requestUrl);
		Drawable cachedImage = asyncImageLoader.loadDrawable(imageUrl,
				new AsyncImageLoader.ImageCallback() {

					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						if (imageView.getTag() != requestUrl) {
							return;
						}
						if(imageDrawable != null){
							imageView.setImageDrawable(imageDrawable);
						}else{
							// A null drawable falls back to the ic_yes resource.
							imageView.setImageResource(R.drawable.ic_yes);
						}
					}
				});
		return cachedImage;
	}
    
    public final class ViewHolder {
    	TextView address;
    	TextView tip;
    	TextView distance;
    	ImageView image;
    }
}
