package com.zentafen.android.business.ordercar;

/**
 * A row of an address list was tapped.
 */
public interface ListSelectListener {

    void onItemSelected(SearchAddressEntity address);
}
