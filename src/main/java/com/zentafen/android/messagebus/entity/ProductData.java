/*
 * Plain holder of three package-private int fields, with no methods.
 */
package com.zentafen.android.messagebus.entity;

public class ProductData {
    int mProductID;
    int fixed_product_id;
    int is_asap;
}
