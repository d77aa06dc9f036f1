/*
 * Shows the list of debt orders passed in the launch intent, with a back button and a title.
 * onCreate reads the list from an extra keyed by DebtOrdersEntity's simple class name. It then
 * runs initView, which finds the ListView, and initData, which sets up the title bar and attaches
 * an ArrearageJourneyAdapter over the list.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.windcontrol.DebtOrdersEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;

import java.util.ArrayList;
import java.util.List;

public class ArrearageJourneyActivity extends YCActivity {

    private ArrearageJourneyAdapter arrearageJourneyAdapter;
    private ListView listView;
    private List<DebtOrdersEntity> debtOrdersEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_arrearage_journey);

        // 当前页面功能执行的数据
        debtOrdersEntityList = (ArrayList<DebtOrdersEntity>) getIntent().getSerializableExtra(DebtOrdersEntity.class.getSimpleName());
        initView();
        // Must follow initView, because initData hands the adapter to listView, which initView
        // assigns.
        initData();

    }

    protected void initView() {
        listView = (ListView) findViewById(R.id.list_view);
    }

    protected void initData() {
        mBtnTitleLeft.setBackgroundResource(R.drawable.back_arrow_normal);
        mBtnTitleLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText("欠款行程");
        // The adapter holds the application context rather than this activity, and uses it only to
        // get a LayoutInflater.
        arrearageJourneyAdapter = new ArrearageJourneyAdapter(debtOrdersEntityList, this.getApplicationContext());
        listView.setAdapter(arrearageJourneyAdapter);
    }
}
