package com.zentafen.android.network.request;

import java.util.LinkedHashMap;

/**
 * The parameters of a RequestManager request, in the order they were put.
 */
public class RequestParams extends LinkedHashMap<String, String> {
}
