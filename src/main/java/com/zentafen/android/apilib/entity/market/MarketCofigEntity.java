/*
 * Holds two int codes that MarketContentEntity reads: frequency picks the gift pop strategy for
 * values 1 to 3, and a shuffling value of 1 turns on auto roll.
 */
package com.zentafen.android.apilib.entity.market;

import java.io.Serializable;

/*****************************************************************
 * @fileName: MarketCofigEntity.java
 * @desciption: 发现配置实体
 *****************************************************************/
public class MarketCofigEntity implements Serializable {

    int frequency;
    int shuffling;

    public int getFrequency() {
        return frequency;
    }

    public int getShuffling() {
        return shuffling;
    }


    @Override
    public String toString() {
        return "MarketCofigEntity{" +
                "frequency=" + frequency +
                ", shuffling=" + shuffling +
                '}';
    }
}
