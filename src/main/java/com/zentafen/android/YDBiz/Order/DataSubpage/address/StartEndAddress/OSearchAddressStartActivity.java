/*
 * Configures the shared address-search screen for the pick-up point: it installs the start-address
 * presenter, titles the page, and reads a chosen city from the CityEntry held in SelectCityBean.
 * The CityEntry's name, short code and position reach the base class through the cityName,
 * cityShort and cityLatLng hooks.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.OStartAddressPresenter;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;

/**
 * Description: 上车地址搜索页面
 */
public class OSearchAddressStartActivity extends OASearchAddressActivity {

    @Override
    public void setHasSelectCityView() {
    }

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        mSearchAddressPresenter = new OStartAddressPresenter(this, this);
    }

    @Override
    protected void setTitleText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("选择上车地点");
        // The span covers characters 0 to 6, the whole six-character title.
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, 6, 33);
        mBtnTitleMiddle.setText(spannableStringBuilder);
        super.setTitleText();
    }

    @Override
    protected Object cityEntity(SelectCityBean selectCityBean) {
        return selectCityBean.getmCityEntry();
    }

    @Override
    protected String cityName(Object o) {
        // Like cityShort and cityLatLng, this cast only holds for the CityEntry that cityEntity
        // returns.
        return ((CityEntry) o).getName();
    }

    @Override
    protected String cityShort(Object o) {
        return ((CityEntry) o).getCity_short();
    }

    @Override
    protected YCLatLng cityLatLng(Object o) {
        CityEntry cityEntry = (CityEntry) o;
        // Foreign cities are tagged GOOGLE and all others BAIDU, so the position is read in the
        // coordinate system chosen for its region.
        YCCoordType coordType = YCRegion.isForeign(cityEntry.getCountry()) ?  YCCoordType.GOOGLE : YCCoordType.BAIDU;
        return  new YCLatLng(cityEntry.getPosition().getLat(),  cityEntry.getPosition().getLng(), coordType);
    }

    @Override
    protected String pageTag() {
        return "start";
    }

    @Override
    protected int fromActType() {
        // 2 identifies the start page, against 3 for the end page.
        return 2;
    }
}
