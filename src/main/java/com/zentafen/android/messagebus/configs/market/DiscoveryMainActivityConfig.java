/*
 * Carries the market page list and the discovery entity to the discovery screen as Intent extras.
 * create returns the same config for chaining.
 */
package com.zentafen.android.messagebus.configs.market;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.apilib.entity.market.DiscoveryEntity;
import com.zentafen.android.apilib.entity.market.MarketPageEntity;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

import java.util.ArrayList;

/**
 * 发现页面配置
 */
public class DiscoveryMainActivityConfig extends LeIntentConfig {

    public DiscoveryMainActivityConfig(Context context) {
        super(context);
    }

    public DiscoveryMainActivityConfig create(ArrayList<MarketPageEntity> marketPageEntityList,
                                              DiscoveryEntity discoveryEntity) {
        Intent intent = getIntent();
        // The receiving screen must read these exact key names, including the leading m.
        intent.putExtra("mMarketPageEntityList", marketPageEntityList);
        intent.putExtra("mDiscoveryEntity", discoveryEntity);
        return this;
    }
}
