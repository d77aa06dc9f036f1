/*
 * Draws each car type from the base list as a Gallery card showing its name and its minimum fee
 * followed by "元起". The card at selectedIndex, which the base class sets, is shown in bold.
 */
package com.zentafen.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.zentafen.android.business.model.CarPriceEntity;

/**
 * The car types as cards of a Gallery: name and starting fee, the selected one in bold.
 */
public class CarfareGalleryAdapter extends CarfareAdapterBase {

    private final Context context;

    public CarfareGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only if it is a TextView; anything else is replaced, so every card is
        // a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels, truncated by the cast; at density 2.0 this gives 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        // Gallery expects its own LayoutParams type for its children.
        view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CarPriceEntity car = getCarAt(position);
        view.setText(car.getName() + "\n" + car.getMin_fee() + "元起");
        // The style is reset to NORMAL on each call because a recycled card may still be bold from
        // a previously selected position.
        view.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
