/*
 * Holds the minimum and maximum bargain amounts as ints, exposed through getters only. The
 * package-private fields have no setters, so they are filled outside the getters, for example by
 * deserialization.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import java.io.Serializable;

/*****************************************************************
 * @fileName: BargainInfoEntity.java
 * @desciption: 砍价信息实体
 *****************************************************************/
public class BargainInfoEntity implements Serializable {

    public int getMin_bargain_amount() {
        return min_bargain_amount;
    }

    public int getMax_bargain_amount() {
        return max_bargain_amount;
    }

    int min_bargain_amount;
    int max_bargain_amount;



}
