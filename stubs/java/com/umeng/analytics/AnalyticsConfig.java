// Stand-in for the Umeng analytics configuration: accepts the channel and reports nothing.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void setChannel(String channel) {
    }
}
