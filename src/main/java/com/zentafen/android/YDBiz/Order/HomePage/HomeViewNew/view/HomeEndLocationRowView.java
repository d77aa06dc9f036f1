/*
 * Adds a destination suggestion strip to the base end-location row. The suggested place is either
 * a guessed address or the product's recommended end address. Both refresh paths hide the strip
 * when the host fragment is listed in MainActivity.CACHE_GUESS_VIEW_PRODUCT_STATUS. Tapping the
 * strip passes the place to the fragment. Tapping close hides the strip and, for a guessed place,
 * sends prediction feedback. The product, the guessed data and the fragment are held as shared
 * state by the setters and refresh methods.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.EndLocationRowView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.HomeBaseBusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.Geo.PredictFeedbackEntity;
import com.zentafen.android.apilib.service.geo.GeoServiceImpl;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.utils.UserCenter;

public class HomeEndLocationRowView extends EndLocationRowView {

    private LinearLayout lay_gowhere;
    private TextView tv_home_gowhere;
    private LinearLayout lay_close_gowhere;

    /**
     * The last guessed address. It only counts when its address text is not empty.
     */
    private AddressModle guessWhereData;
    private HomeBaseBusinessFragment homeBaseBusinessFragment;
    /**
     * Cached from lay_gowhere in initView. Each refresh method rewrites its vertical margins.
     */
    private LinearLayout.LayoutParams lay_gowhere_params;

    /**
     * Source of the recommended address, the lock flag and the product id used by the refresh
     * methods.
     */
    private YCProduct yCProduct;

    public void setyCProduct(YCProduct yCProduct) {
        this.yCProduct = yCProduct;
    }

    public HomeEndLocationRowView(Context context) {
        super(context);
    }

    public HomeEndLocationRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeEndLocationRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setHomeBaseBusinessFragment(HomeBaseBusinessFragment homeBaseBusinessFragment) {
        this.homeBaseBusinessFragment = homeBaseBusinessFragment;
        // If this runs after initView, the strip is hidden at once. If it runs before, lay_gowhere
        // is still null and initView repeats the check.
        if (MainActivity.CACHE_GUESS_VIEW_PRODUCT_STATUS.contains(this.homeBaseBusinessFragment)) {
            if (lay_gowhere != null) {
                lay_gowhere.setVisibility(GONE);
            }
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Looked up after the base initialization has run.
        lay_gowhere = (LinearLayout) findViewById(R.id.lay_gowhere);
        if (MainActivity.CACHE_GUESS_VIEW_PRODUCT_STATUS.contains(this.homeBaseBusinessFragment)) {
            lay_gowhere.setVisibility(GONE);
        }
        lay_gowhere.setOnClickListener(this);
        tv_home_gowhere = (TextView) findViewById(R.id.tv_home_gowhere);
        lay_close_gowhere = (LinearLayout) findViewById(R.id.lay_close_gowhere);
        lay_gowhere_params = (LinearLayout.LayoutParams) lay_gowhere.getLayoutParams();
        lay_close_gowhere.setOnClickListener(this);
    }


    public void refreshGuessWhereView(AddressModle guessWhereEndAddressModel) {
        // Treats a plain guess refresh as coming from an end-address refresh.
        refreshGuessWhereView(guessWhereEndAddressModel, true);
    }

    public void refreshGuessWhereView(AddressModle guessWhereData, boolean fromRefreshEnd) {
        this.guessWhereData = guessWhereData;
        // With no guessed address, or a host fragment in the cache, the strip is hidden.
        if (!isExistGuessWhereEndAddressData() || MainActivity.CACHE_GUESS_VIEW_PRODUCT_STATUS.contains(this.homeBaseBusinessFragment)) {
            lay_gowhere.setVisibility(GONE);
            return;
        } else if (fromRefreshEnd){
            // Keeps the current strip unchanged when the product already has an end address and
            // the suggestion text is showing.
            if (this.yCProduct!=null&&this.yCProduct.getmEndAddress()!=null&&tv_home_gowhere.getVisibility()==VISIBLE){
                return;
            }
        }
        refreshViewVisibility(fromRefreshEnd);
        lay_gowhere.setVisibility(VISIBLE);
        // The guess style uses 9dp vertical margins and 12sp text; the recommended style below
        // uses 7dp and 14sp.
        lay_gowhere_params.setMargins(0, UIUtils.dip2px(getContext(), 9), 0, UIUtils.dip2px(getContext(), 9));
        tv_home_gowhere.setTextSize(12);
        tv_home_gowhere.setText(guessWhereData.address);


    }

    public void refreshGuessWhereView(YCProduct yCProduct) {
        this.yCProduct = yCProduct;
        // Hidden when there is no default end address or the host fragment is in the cache.
        if (!isExistRecomendEndAddressData() || MainActivity.CACHE_GUESS_VIEW_PRODUCT_STATUS.contains(this.homeBaseBusinessFragment)) {
            lay_gowhere.setVisibility(GONE);
            return;
        }
        // Product id 8 never shows the recommended strip.
        if (8 == this.yCProduct.getmProductID()) {
            lay_gowhere.setVisibility(GONE);
            return;
        }
        // Only address, airport and station models give a name. Any other type leaves the name
        // null, and the strip is hidden again below.
        Object endAddressModel = yCProduct.getmEndAddress();
        lay_gowhere.setVisibility(VISIBLE);
        String whereEndAddress = null;
        if (endAddressModel instanceof AddressModle) {
            whereEndAddress = ((AddressModle) endAddressModel).getAddress();
        } else if (endAddressModel instanceof AirportModle) {

            whereEndAddress = ((AirportModle) endAddressModel).getName();
        } else if (endAddressModel instanceof StationModle) {

            whereEndAddress = ((StationModle) endAddressModel).getName();
        }

        if (TextUtils.isEmpty(whereEndAddress)) {
            lay_gowhere.setVisibility(GONE);
            return;
        }
        refreshViewVisibility(false);
        lay_gowhere_params.setMargins(0, UIUtils.dip2px(getContext(), 7), 0, UIUtils.dip2px(getContext(), 7));
        tv_home_gowhere.setTextSize(14);
        tv_home_gowhere.setText(whereEndAddress);
    }

    private void refreshViewVisibility(boolean fromRefreshEnd) {
        // A missing product or a locked end address (is_lock_end 1) hides both the close button
        // and locationText. For example, a null product on a non-end refresh gives GONE.
        int visible =  yCProduct == null||yCProduct.getIs_lock_end()==1?GONE:VISIBLE;
        // With no product, an end-address refresh still shows them.
        visible = this.yCProduct==null&&fromRefreshEnd?VISIBLE:visible;
        lay_close_gowhere.setVisibility(visible);
        // Product id 13 hides only the close button; locationText still follows the computed
        // visibility.
        if (this.yCProduct!=null&&13==this.yCProduct.getmProductID()){
            lay_close_gowhere.setVisibility(GONE);
        }
        locationText.setVisibility(visible);
    }


    public void refresh(boolean fromeRefreshEnd) {
        // A guessed address takes priority over the product's recommended one.
        if (isExistGuessWhereEndAddressData()) {
            refreshGuessWhereView(guessWhereData, fromeRefreshEnd);
        } else if (isExistRecomendEndAddressData()) {
            refreshGuessWhereView(yCProduct);
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The base row handles its own views first. The switch below handles only the two strip
        // controls.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lay_gowhere:
                gotoBookPage();
                break;
            case R.id.lay_close_gowhere:
                // The close analytics event is sent only for a guessed place. The strip is hidden
                // in both cases.
                if (isExistGuessWhereEndAddressData()) {
                    MobclickAgent.onEvent(getContext(), "hp_suggestionplace_close");
                }
                lay_gowhere.setVisibility(View.GONE);
                reportStatusToServer();
                break;
        }
    }

    private void reportStatusToServer() {
        // Feedback is sent only for guessed places. The result and any error are passed to the
        // base callback.
        if (!isExistGuessWhereEndAddressData()) {
            return;
        }
        String inCoordType = guessWhereData.in_coord_type;
        String city_code = guessWhereData.cityShort;
        String predict_place_name = guessWhereData.address;
        // The coordinates are sent as strings built by concatenation.
        String predict_place_lat = guessWhereData.getLat() + "";
        String predict_place_lng = guessWhereData.getLng() + "";
        GeoServiceImpl.getInstance().predictFeedback(UserCenter.getInstance().getUserId(), city_code, predict_place_name, predict_place_lat, predict_place_lng, inCoordType, new RequestCallBack<PredictFeedbackEntity>(HomeBaseBusinessFragment.TAG) {
            @Override
            public void onNext(BaseResult<PredictFeedbackEntity> predictFeedbackEntityBaseResult) {
                super.onNext(predictFeedbackEntityBaseResult);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

            }
        });
    }

    private boolean isExistRecomendEndAddressData() {
        // Checks only the default end address, so a product with none counts as having no
        // recommendation.
        if (yCProduct != null && yCProduct.getDefaultEndAddress() != null) {
            return true;
        }
        return false;
    }

    private boolean isExistGuessWhereEndAddressData() {
        if (guessWhereData != null && !TextUtils.isEmpty(guessWhereData.address)) {
            return true;
        }
        return false;
    }

    private void gotoBookPage() {
        // The strip is hidden and the base location text shown before control passes to the
        // fragment.
        lay_gowhere.setVisibility(View.GONE);
        locationText.setVisibility(VISIBLE);
        // Here the recommended address wins over the guess, the reverse of refresh(). Nothing
        // happens when no fragment is set.
        if (isExistRecomendEndAddressData()) {
            if (homeBaseBusinessFragment != null) {
                homeBaseBusinessFragment.handleRecomendEndLocationClick();
            }
        } else if (isExistGuessWhereEndAddressData()) {
            MobclickAgent.onEvent(getContext(), "hp_suggestionplace");
            if (homeBaseBusinessFragment != null) {
                homeBaseBusinessFragment.handleGuessWhereEndLocationClick(guessWhereData);
            }
        }

    }

    @Override
    public int contentView() {
        // The layout this row supplies through the base class's contentView() hook.
        return R.layout.order_home_row_end_location_layout;
    }
}
