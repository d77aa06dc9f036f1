/*
 * Market content: the list of market pages, an auto-pop version, a version number and a config
 * whose codes become a pop strategy and an auto-roll flag. Both derived values are cached in
 * fields by their getters, and toString prints those cached fields.
 */
package com.zentafen.android.apilib.entity.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*****************************************************************
 * @fileName: MarketContentEntity.java
 *****************************************************************/
public class MarketContentEntity implements Serializable {
    @SerializedName("list")
    List<MarketPageEntity> list;//具体营销列表信息
    int auto_pop_version;

    @SerializedName("config")
    MarketCofigEntity marketCofigEntity;

    int version;

    public List<MarketPageEntity> getList() {
        return list;
    }

    public void setList(List<MarketPageEntity> list) {
        this.list = list;
    }

    public int getAuto_pop_version() {
        return auto_pop_version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public enum GiftDiscoverPopStrategy {
        POP_WHILE_APP_OPEN,
        POP_WHILE_FISRT_OPEN_DAILY,
        NO_POP
    }

    /**
     * Set only by getGiftDiscoverPopStrategy; null until that getter maps a known code.
     */
    GiftDiscoverPopStrategy giftDiscoverPopStrategy;


    /**
     * Frequency 1, 2 and 3 map to the three constants. Any other code, or a null config, leaves
     * the previous value, so frequency 2 followed by 4 still returns POP_WHILE_FISRT_OPEN_DAILY.
     */
    public GiftDiscoverPopStrategy getGiftDiscoverPopStrategy() {
        if (marketCofigEntity != null) {
            switch (marketCofigEntity.getFrequency()) {
                case 1:
                    giftDiscoverPopStrategy = GiftDiscoverPopStrategy.POP_WHILE_APP_OPEN;
                    break;
                case 2:
                    giftDiscoverPopStrategy = GiftDiscoverPopStrategy.POP_WHILE_FISRT_OPEN_DAILY;
                    break;
                case 3:
                    giftDiscoverPopStrategy = GiftDiscoverPopStrategy.NO_POP;
                    break;
            }
        }
        return giftDiscoverPopStrategy;
    }


    /**
     * Recomputed on every call: true only when the config exists and shuffling is exactly 1,
     * otherwise false.
     */
    public boolean isAutoRoll() {
        if (marketCofigEntity != null && marketCofigEntity.getShuffling() == 1 ) {
            isAutoRoll = true;
        }else{
            isAutoRoll = false;
        }
        return isAutoRoll;
    }

    boolean isAutoRoll;

    /**
     * Shows the cached strategy and auto-roll values, which stay null and false until their
     * getters have run.
     */
    @Override
    public String toString() {
        return "MarketContentEntity{" +
                "list=" + list +
                ", auto_pop_version=" + auto_pop_version +
                ", version=" + version +
                ", giftDiscoverPopStrategy=" + giftDiscoverPopStrategy +
                ", isAutoRoll=" + isAutoRoll +
                '}';
    }


}
