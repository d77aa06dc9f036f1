/*
 * Stores a static list of loading labels given to init and picks one at random.
 */
package com.zentafen.android.commonutils.UiUtils;

import java.util.List;
import java.util.Random;

public class CommonConfig {
    public static List<String> loadingList = null;

    public static void init(List<String> loadingList) {
        CommonConfig.loadingList = loadingList;
    }

    /**
     * Returns "" for a null or empty list; otherwise size 3 gives index 0, 1 or 2.
     */
    public static String getRandomLoadingLabel() {
        String loadingLabel = "";
        if (loadingList != null && loadingList != null && loadingList.size() > 0) {
            int n = new Random().nextInt(loadingList.size());
            loadingLabel = loadingList.get(n);
        }
        return loadingLabel;
    }
}
