/*
 * Lists the user's unpaid trips. onCreate reads the list of DebtOrdersEntity from the intent
 * before initData, because the adapter is built from that list. The back button only closes the
 * screen.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠款行程
 **/
public class ArrearageJourneyActivity extends BaseActivity {

    private ListView listView;
    private RelativeLayout container;
    private TextView startJourneyView;

    private List<DebtOrdersEntity> debtOrders;

    private ArrearageJourneyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrearage_journey);

        // The extra's key is the entity's simple class name, and the value is cast to ArrayList.
        debtOrders = (ArrayList<DebtOrdersEntity>)getIntent().getSerializableExtra(DebtOrdersEntity.class.getSimpleName());
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        container = (RelativeLayout) findViewById(R.id.rl_container_listview);
        startJourneyView = (TextView) findViewById(R.id.start_journey);
    }

    @Override
    protected void initData() {

        leftButton.setBackgroundResource(R.drawable.back_arrow_normal);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftButton.setVisibility(View.VISIBLE);
        titleView.setText("欠款行程");

        // The adapter gets the application context rather than the activity.
        adapter = new ArrearageJourneyAdapter(debtOrders, getApplicationContext());
        listView.setAdapter(adapter);

    }

}
