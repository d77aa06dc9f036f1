/*
 * Lists a driver's in-car facilities, each row showing an icon and a text. onCreate reads a
 * DriverInfo extra keyed by this class's simple name, and shows a toast and finishes when it is
 * missing. Otherwise it stores carFacilityEntities before initViews attaches the adapter. The
 * adapter reads that activity field directly and loads each icon through the shared ImageLoader
 * with displayOptions. initData has nothing to do because the list arrives with the intent.
 */
package com.zentafen.android.business.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.DriverInfo;

import java.util.List;

public class CarFacilityActivity extends BaseActivity {
    // entries for ListView
    private List<CarFacilityEntity> facilities;
    private ListView listView;
    private FacilityAdapter facilityAdapter;
    /**
     * Shared image-loader singleton used by every row.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_facility_list);
        setTitleBarStyle(STYLE_TITLE_DC);
        titleText.setText("车内设施");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setOnClickListener(new CarFacilityBackListener(this));
        DriverInfo driver = (DriverInfo) getIntent().getSerializableExtra(CarFacilityActivity.class.getSimpleName());
        if (driver == null) {
            finish();
            Toast.makeText(this, "司机信息" + getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            return;
        }
        facilities = driver.carFacilityEntities;
        initViews();
        initData();
    }

    /**
     * Failed loads and empty URIs show the default driver head. Images are cached on disk and in
     * memory, scaled exactly to the target size, decoded as RGB_565 at two bytes per pixel, and
     * rotated according to their EXIF data.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .cacheOnDisk(true).cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .build();

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.car_facility_list);
        // Created only after facilities is set in onCreate. A null list still gives zero rows
        // through getCount.
        listView.setAdapter(facilityAdapter = new FacilityAdapter(this));
    }

    @Override
    protected void initData() {
    }

    private class FacilityAdapter extends BaseAdapter {
        private Context context;

        public FacilityAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list renders empty instead of failing.
            return facilities != null ? facilities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getFacility(position);
        }

        /**
         * Valid only for positions below getCount, because facilities is read without a check.
         */
        public CarFacilityEntity getFacility(int position) {
            return facilities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered, and stores its two child views
            // in the tag. Recycled rows then skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.car_facility_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView
                        .findViewById(R.id.car_facility_item_img);
                viewHolder.label = (TextView) convertView
                        .findViewById(R.id.car_facility_item_txt);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CarFacilityEntity entity = facilities.get(position);
            // The image_id value is passed as the image URI, and the same options apply to every
            // row.
            imageLoader
                    .displayImage(entity.getImage_id(),
                            viewHolder.icon, displayOptions);
            viewHolder.label.setText(entity.getTag_text());
            return convertView;
        }

        private class ViewHolder {
            public ImageView icon;
            public TextView label;
        }
    }

}
