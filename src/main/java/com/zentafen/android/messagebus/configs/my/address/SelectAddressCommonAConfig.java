/*
 * Packs the options for an address selection screen into one intent and launches it for a result.
 * create writes ten extras under the public key constants at the bottom of the class, so the
 * receiving screen can read them by the same names. It also adds a no-animation flag and fixes the
 * request code to REQUEST_END_ADDRESS.
 */
package com.zentafen.android.messagebus.configs.my.address;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class SelectAddressCommonAConfig extends LeIntentConfig {

    public SelectAddressCommonAConfig(Context context) {
        super(context);
    }

    /**
     * Each argument is stored as given, so a null title, city name or from value becomes an
     * explicit null extra. The request code is always 2, whatever the caller passes.
     */
    public SelectAddressCommonAConfig create(boolean isStart, String title, String city_name_short,
                                             String city_name_en, String city_name_han, boolean showCommonAddress,
                                             boolean showHistoryAddress, int type, AddressFromWebEntity entity, String from) {
        Intent intent = getIntent();
        intent.putExtra(IS_START, isStart);
        intent.putExtra(TITLE, title);
        intent.putExtra(CITY_NAME_SHORT, city_name_short);
        intent.putExtra(CITY_NAME_EN, city_name_en);
        intent.putExtra(CITY_NAME_HAN, city_name_han);
        intent.putExtra(ENTITY, entity);
        intent.putExtra(SHOW_COMMON_ADDRESS, showCommonAddress);
        intent.putExtra(SHOW_HISTORY_ADDRESS, showHistoryAddress);
        intent.putExtra(TYPE, type);
        intent.putExtra(FROM, from);
        // addFlags keeps any flags already on the intent and adds FLAG_ACTIVITY_NO_ANIMATION,
        // which suppresses the transition animation when the screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(REQUEST_END_ADDRESS);
        return this;
    }


    /**
     * Request code used by every launch through create; the string keys below name the extras and
     * must match what the receiving screen reads.
     */
    public static final int REQUEST_END_ADDRESS = 2;
    public static final String IS_START = "isStart";
    public static final String TITLE = "title";
    public static final String CITY_NAME_SHORT = "city_name_short";
    public static final String CITY_NAME_EN = "city_name_en";
    public static final String CITY_NAME_HAN = "city_name_han";
    public static final String ENTITY = "entity";
    public static final String SHOW_COMMON_ADDRESS = "show_common_address";
    public static final String SHOW_HISTORY_ADDRESS = "show_history_address";
    public static final String TYPE = "type";
    public static final String FROM = "from";
}
