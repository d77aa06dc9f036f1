/*
 * Fills one page of the face grid with a square ImageView per FaceItem, showing that item's
 * drawable. The list given to the constructor is read directly and is not copied.
 */
package com.mitenia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mitenia.model.FaceItem;

import java.util.List;

/**
 * One page of faces, an image per key.
 */
public class FaceGridAdapter extends BaseAdapter {
	private final Context context;
	private final List<FaceItem> faces;

	public FaceGridAdapter(Context context, List<FaceItem> faces) {
		this.context = context;
		this.faces = faces;
	}

	@Override
	public int getCount() {
		return faces.size();
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			// The side is 32 dp converted to pixels, for example 64 px at density 2.0. It is set
			// only when a new view is made; a recycled view keeps its size.
			int size = (int) (32 * context.getResources().getDisplayMetrics().density);
			image = new ImageView(context);
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// Set on new and recycled views alike, so a reused cell never keeps the previous face.
		image.setImageResource(faces.get(position).getDrawableId());
		return image;
	}
}
