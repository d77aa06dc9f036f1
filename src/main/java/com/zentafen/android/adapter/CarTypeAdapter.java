/*
 * Builds rows for a list of PriceEntry car ranks, each showing the rank name, the description with
 * dots turned into bars, a price or a sold-out label, and a picture fetched by URL through
 * AsyncImageLoader. getView reuses views through a ViewHolder tag and saves the price view's
 * original colors, so a recycled row that was greyed out can be restored. isEnabled reads the same
 * status value to block clicks on sold-out rows. getDrawable tags the ImageView with its URL so
 * that a late async result only paints a row still showing that URL.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.utils.AsyncImageLoader;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {

	private Context mContext;
    private final LayoutInflater mInflater;
    private List<PriceEntry> carRankList;

    public CarTypeAdapter(Context context, List<PriceEntry> carRankList) {
    	mContext = context;
    	mInflater = LayoutInflater.from(mContext);
    	this.carRankList = carRankList;
    }
    @Override
    public int getCount() {
    	return carRankList == null ? 0 : carRankList.size();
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
            convertView = mInflater.inflate(R.layout.car_type_item_layout, null);
            viewHolder.car_level = (TextView) convertView.findViewById(R.id.car_type);
            viewHolder.car_model_number = (TextView) convertView.findViewById(R.id.car_no);
            viewHolder.rent_price = (TextView) convertView.findViewById(R.id.car_price);
            viewHolder.car_image = (ImageView) convertView.findViewById(R.id.car_pic);
            viewHolder.taxi_tips = (TextView) convertView.findViewById(R.id.tv_taxi_tips);
            // Saves the layout's default price colors before any binding; status 2 turns the text
            // grey, and a later reuse for an available row restores these colors.
            viewHolder.rent_price_color = viewHolder.rent_price.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        final String car_type = carRankList.get(position).getRankName();
        viewHolder.car_level.setText(car_type);
        String car_name = "";
        if(carRankList != null){
        	// replaceAll takes a regex, so the dot is escaped, and the escaped bar in the
        	// replacement yields a literal bar: "A.B.C" becomes "A|B|C".
        	car_name = carRankList.get(position).getDesc().replaceAll("\\.", "\\|");
        }
    	viewHolder.car_model_number.setText(car_name);
    	// Status 2 means sold out: grey label, no price, and the taxi tip hidden.
    	if(carRankList.get(position).getStatus() == 2){
    		String not_rent = "已全部订出";
        	viewHolder.rent_price.setText(not_rent);
        	viewHolder.rent_price.setTextColor(mContext.getResources().getColor(R.color.grayish));
        	viewHolder.taxi_tips.setVisibility(View.GONE);
    	}else{
    		viewHolder.rent_price.setTextColor(viewHolder.rent_price_color);
    		// Rank "12" shows the price as a surcharge: a lowest price of 30 gives "+30元", length
    		// 4, so "+30" is drawn at 36 px and the final 元 at 24 px.
    		if(carRankList.get(position).getRank().equals("12")){
    			String price = "";
    			price = "+" + carRankList.get(position).getLowestPrice() + "元";
        		int len = price.length();
        		SpannableString s = new SpannableString(price);
        		s.setSpan(new AbsoluteSizeSpan(36), 0, len-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    			s.setSpan(new AbsoluteSizeSpan(24), len-1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	viewHolder.rent_price.setText(carRankList==null ? "":s);
    			viewHolder.taxi_tips.setVisibility(View.VISIBLE);
    		}else{
    			String price = "";
        		// Other ranks show a starting price: 120 gives "120元起", length 5, so "120" is
        		// drawn at 36 px and the two trailing characters at 24 px.
        		price = carRankList.get(position).getLowestPrice() + "元起";
        		int len = price.length();
        		SpannableString s = new SpannableString(price);
        		s.setSpan(new AbsoluteSizeSpan(36), 0, len-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    			s.setSpan(new AbsoluteSizeSpan(24), len-2, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	viewHolder.rent_price.setText(carRankList==null ? "":s);
            	viewHolder.taxi_tips.setVisibility(View.GONE);
    		}
    	}
    	AsyncImageLoader asyncImageLoader1 = new AsyncImageLoader();
		// The picture URL is built only from the rank, so every row of the same rank loads the
		// same image.
		final String imageUrl = carRankList==null ? "":String.format("http://img.example/images/app/m/car_i%s.png", carRankList.get(position).getRank());
		// Clears the previous picture so a recycled row does not show another rank's car while the
		// new one loads.
		viewHolder.car_image.setImageDrawable(null);
		Drawable cachedImage = getDrawable(asyncImageLoader1, imageUrl, viewHolder.car_image);
    	
		// A non-null return is painted at once; otherwise the row waits for the callback set up in
		// getDrawable.
		if (cachedImage != null) {
			viewHolder.car_image.setImageDrawable(cachedImage);
		}
		return convertView;
    }
    
    public final class ViewHolder {
    	TextView car_level;
    	TextView car_model_number;
    	TextView rent_price;
    	TextView taxi_tips;
    	ImageView car_image;
    	ColorStateList rent_price_color;
    }
    
	@Override  
	public boolean isEnabled(int position) {  
		// Status 2 disables the row and status 1 enables it; any other status falls back to
		// BaseAdapter's default.
		if(carRankList.get(position).getStatus() == 2){ 
			return false;  
			}else if(carRankList.get(position).getStatus() == 1){  
				return true;  
			}  
		return super.isEnabled(position);  
	}
	
	public Drawable getDrawable(AsyncImageLoader asyncImageLoader, String imageUrl, final ImageView imageView){
		
		// The tag must be set before loading so the callback compares against the URL this row now
		// wants.
		imageView.setTag(imageUrl);
		Drawable cachedImage = asyncImageLoader.loadDrawable(imageUrl,
				new AsyncImageLoader.ImageCallback() {

					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						// Drops results for a URL the view no longer shows, since recycling may
						// have handed the view to another row.
						if(imageUrl == null || !imageUrl.equals(imageView.getTag())){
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

}
