// Stand-in for the Sina Weibo SDK request parameter list.
package com.weibo.net;

import java.util.LinkedHashMap;

public class WeiboParameters {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public void add(String key, String value) {
        values.put(key, value);
    }
}
