/*
 * Copies any object into another class via a Gson JSON round trip.
 */
package com.zentafen.android.network.utils;

import com.google.gson.Gson;

public class TransformRealm {

    public static <K, T> T transform(K k, Class<T> clazz) {
        return new Gson().fromJson(new Gson().toJson(k), clazz);
    }

}
