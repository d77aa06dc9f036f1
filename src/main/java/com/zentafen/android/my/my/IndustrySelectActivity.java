/*
 * An industry picker that lists industries and returns the chosen one to its caller. Callers build
 * the launch intent with openIndustrySelect, passing the current industry id, and start it for a
 * result. The list is loaded once from AssetsDataManager and cached in mIndustryDatas, and the
 * adapter marks the row whose id matches the passed id. Tapping a row writes that row's id and
 * name into the launch intent, sets it as the result with RESULT_OK and finishes; the back icon
 * finishes without setting a result.
 */
package com.zentafen.android.my.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.my.R;

import java.util.List;

public class IndustrySelectActivity extends YDTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private final static String TAG = IndustrySelectActivity.class.getSimpleName();

    /**
     * These extra keys are used both in the launch intent and in the returned result.
     */
    public final static String INDUSTRY_ID = "industry_id";
    public final static String INDUSTRY_NAME = "industry_name";

    private ListView mListIndustry;
    private IndustryAdapter mIndustryAdapter;

    private List<ROIndustryEntry> mIndustryDatas;


    /**
     * A null or empty id adds no extra, so no row is marked. For example, openIndustrySelect(ctx,
     * "") returns an intent without INDUSTRY_ID.
     */
    public static final Intent openIndustrySelect(Context context, String industryID) {
        Intent intent = new Intent(context, IndustrySelectActivity.class);
        if (industryID != null && !industryID.equals("")) {
            intent.putExtra(INDUSTRY_ID, industryID);
        }

        return intent;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_select);
        mContext = this;

        // The order matters: initData sets the adapter on mListIndustry, which initView assigns.
        initUI();
        initView();
        initData();
    }

    //初始化头部UI
    public void initUI() {

        mBtnTitleMiddle.setText("行业");

        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);

        mBtnTitleRight.setText("确定");
        // INVISIBLE hides the confirm button but keeps its space. onClick ignores it, and choosing
        // happens on row tap.
        mBtnTitleRight.setVisibility(View.INVISIBLE);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setTextColor(getResources().getColorStateList(R.color.cor_ee4136));
    }


    protected void initView() {

        mListIndustry = (ListView) findViewById(R.id.list_industry);
        mListIndustry.setOnItemClickListener(this);
    }



    @Override
    protected void initData() {

        Intent intent = getIntent();
        // This is null when the activity was opened without an id; the adapter then marks no row.
        String industry = intent.getStringExtra(INDUSTRY_ID);

        List<ROIndustryEntry> table = getIndustries();
        // If the asset query yields null, no adapter is set and the list stays empty.
        if(table != null) {
            // The resource ids are 0 because getView inflates item_industryselect itself, so
            // ArrayAdapter's default view creation is never used.
            mIndustryAdapter = new IndustryAdapter(this, 0, 0, industry);
            mIndustryAdapter.addAll(table);
            mListIndustry.setAdapter(mIndustryAdapter);

        }
    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the back icon is handled. Finishing without setResult gives the caller
        // RESULT_CANCELED.
        if (v.getId() == R.id.image_left) {
            finish();
            // Called after finish, this sets the exit animation of this screen.
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);

        }
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        ROIndustryEntry industry = mIndustryAdapter.getItem(position);

        // The launch intent is reused as the result, so it keeps every extra it arrived with. For
        // example, opened with id "3", tapping a row with id "7" overwrites INDUSTRY_ID to "7" and
        // adds its name; a null item returns "3" and no name.
        Intent intent = getIntent();
        if(industry != null) {
            intent.putExtra(INDUSTRY_ID, industry.getIndustry_id());
            intent.putExtra(INDUSTRY_NAME, industry.getIndustry_name());
        }

        this.setResult(RESULT_OK, intent);

        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The data is loaded lazily: the first call queries the assets and later calls return the
     * cached list. If the query returned null, the next call queries again.
     */
    public List<ROIndustryEntry> getIndustries() {

        if(mIndustryDatas == null ) {
            initTags();
        }

        return mIndustryDatas;
    }

    private void initTags() {

        mIndustryDatas = AssetsDataManager.getInstance().queryROIndustryEntryList();
    }

    /**
     * A static nested class, so it holds no reference to the activity beyond the context it is
     * given.
     */
    public static class IndustryAdapter extends ArrayAdapter<ROIndustryEntry> {

        private LayoutInflater mInflater;

        private String mSelectedItemId;

        public IndustryAdapter(Context context, int resourceId, int textViewResourceId, String selectedId) {
            super(context, resourceId, textViewResourceId);
            mInflater = LayoutInflater.from(context);

            mSelectedItemId = selectedId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                // When convertView is not null, we can reuse it directly, there is no need
                // to re-inflate it. We only inflate a new View when the convertView supplied
                // by ListView is null.
                convertView = mInflater.inflate(R.layout.item_industryselect, null);
            }

            TextView title = (TextView)convertView.findViewById(R.id.tv_industry_title);
            View statusImage = convertView.findViewById(R.id.iv_industry_status);

            // The row shows the industry's name, and its status image is shown only when the id
            // equals the selected id.
            final ROIndustryEntry industry = getItem(position);

            title.setText(industry.getIndustry_name());

            // A null selected id hides every mark. INVISIBLE rather than GONE keeps the row layout
            // the same whether or not a row is marked.
            if(mSelectedItemId != null && mSelectedItemId.equals(industry.getIndustry_id())) {
                statusImage.setVisibility(View.VISIBLE);
            }
            else {
                statusImage.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }


    }

}
