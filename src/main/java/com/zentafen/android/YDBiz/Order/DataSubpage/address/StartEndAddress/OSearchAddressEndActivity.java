/*
 * Configures the shared address-search screen for the drop-off point: it installs the end-address
 * presenter, titles the page, and tells the base class how to read a city chosen as a
 * WholeCityEntity. The city picker text is shown only when the presenter's isInForeign check is
 * false.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.OEndAddressPresenter;
import com.zentafen.android.lbs.Entity.YCLatLng;

/**
 * Description: 下车地址搜索页面
 */
public class OSearchAddressEndActivity extends OASearchAddressActivity {

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        mSearchAddressPresenter = new OEndAddressPresenter(this, this);
    }

    @Override
    public void setHasSelectCityView() {
        if (!mSearchAddressPresenter.isInForeign()) {
            showCitySelectText();
        } else {
            hideCitySelectText();
        }
    }

    @Override
    protected void setTitleText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("选择下车地点");
        // The span runs from 0 to 6, covering all six characters of the title.
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, 6, 33);
        mBtnTitleMiddle.setText(spannableStringBuilder);
        super.setTitleText();
        mClearEditText.setHint("您要去哪?");
    }

    @Override
    protected Object cityEntity(SelectCityBean selectCityBean) {
        return selectCityBean.getWholeCityEntity();
    }

    @Override
    protected String cityName(Object o) {
        // This cast, like the one in cityShort, assumes cityEntity returned a WholeCityEntity; any
        // other object here throws ClassCastException.
        return ((WholeCityEntity) o).getCity_name();
    }

    @Override
    protected String cityShort(Object o) {
        return ((WholeCityEntity) o).getYd_code();
    }

    @Override
    protected YCLatLng cityLatLng(Object o) {
        // No coordinate is derived on the end page, so callers receive null.
        return null;
    }

    @Override
    protected String pageTag() {
        return "end";
    }

    @Override
    protected int fromActType() {
        // 3 matches the type that OSelectCityForEndAddressActivity puts in each SelectCityBean it
        // sends.
        return 3;
    }


}
