/*
 * Lists regions for the user to pick from, one row per CouponRegionEntity in regionData. onCreate
 * sets up the views and then posts message code 222 to a RegionHandler, which does the handling
 * from there. The adapter reads regionData, and each row gets its own RegionClickListener for the
 * region it shows.
 */
package com.zentafen.android.my.invoice;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.my.coupon.entity.CouponRegionEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectActivity extends BaseActivity implements View.OnClickListener
{

    ListView locationList;
    List<CouponRegionEntity> regionData;
    ArrayList<CouponRegionEntity> displayedRegions = new ArrayList<CouponRegionEntity>();
    TextView topLocationText;
    /**
     * Created with this activity during construction, so it exists before onCreate posts to it.
     */
    Handler handler = new RegionHandler(this);
    RegionAdapter adapter;
    boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        initViews();
        requestRegions();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void initViews()
    {
        titleView.setText(R.string.txt_title_location_select);
        backButton.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        locationList = (ListView) findViewById(R.id.listview);
        topLocationText = (TextView) findViewById(R.id.tv_top_location_select);

    }

    private void requestRegions()
    {
        // Only posts an empty message; what code 222 triggers is decided in RegionHandler.
        handler.sendEmptyMessage(222);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId())
        {
        case R.id.image_left:
            this.finish();
            break;
        default:
            break;
        }
    }

    static final class ViewHolder
    {
        LinearLayout itemLayout;
        TextView cityName;
    }

    final class RegionAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            // An unset regionData counts as an empty list, so the list can be bound before any
            // data arrives.
            return regionData == null ? 0 : regionData.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Unlike getCount, this reads regionData directly, so it is valid only for positions
            // below a non-zero getCount.
            return regionData.get(position);
        }

        @Override
        public long getItemId(int pos)
        {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            final CouponRegionEntity region = regionData.get(position);
            // Each inflated row keeps its ViewHolder in the view tag, so findViewById runs once
            // per row and recycled rows reuse the stored views.
            if (convertView == null)
            {
                convertView = getLayoutInflater().inflate(R.layout.location_select_item, null);
                holder = new ViewHolder();
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.cityName = (TextView) convertView.findViewById(R.id.city_select_name);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cityName.setText(region.getCn());
            // Row colour follows the top location label: gray while it is visible, white
            // otherwise, checked again each time a row is bound.
            holder.itemLayout.setBackgroundColor(topLocationText.getVisibility() == View.VISIBLE ? LocationSelectActivity.this
                    .getResources().getColor(R.color.gray)
            : LocationSelectActivity.this.getResources().getColor(R.color.white));
            // A new listener is attached on every bind so a recycled row always points at the
            // region it now shows.
            holder.itemLayout.setOnClickListener(new RegionClickListener(this, region));
            return convertView;
        }
    }

}
