/*
 * Builds the address of the pricing-explanation page. It chooses a scheme and host prefix from
 * environment flags, appends objPath as the fragment, and then adds a suffix picked by asapType.
 * For some types the suffix also depends on costType, isTravel or reservation_minutes.
 */
package com.zentafen.android.Utils;

import com.zentafen.android.commonutils.Utils.EnvConfigHolder;

/**
 * 公共的数据工具类
 */
public class AppCommonUtils {

    /**
     * 拿到计算 里面的内容超链接
     */
    public static String getValuationInstructionsUrl(String objPath, int asapType, int reservation_minutes, boolean isTravel, int costType) {
        String prefix;
        // When EnvConfigHolder reports its alternate environment, a second flag picks http or
        // https. Otherwise a fixed https prefix is used. Both prefixes end in '#', so objPath and
        // the suffix form the fragment.
        prefix = EnvConfigHolder.isTencentCloudEnv() ? ((EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http" : "https") + "://www.carhire.example/cms/page/new_jijia.html#") : "https://www.carhire.example/cms/page/new_jijia.html#";
        String path = prefix + objPath;
        switch (asapType) {
            case 17:
                path += "_asap";
                break;
            case 1:
                // Type 1 is given "_asap" only when costType is exactly 1, and "_yy" for any other
                // costType.
                if (costType != 1) {
                    path += "_yy";
                } else {
                    path += "_asap";
                }
                break;
            case 7:
                path = isTravel ? path + "_jzh" : path + "_jj";
                break;
            case 8:
                path = isTravel ? path + "_szh" : path + "_sj";
                break;
            case 11:
                path += "_brz";
                break;
            case 12:
                path += "_qrz";
                break;
            case 13:
                // For example, objPath "abc", asapType 13 and reservation_minutes 30 give the
                // prefix plus "abc_rm_30".
                path += "_rm_" + reservation_minutes;
                break;
            default:
                // Any asapType not listed here gets "_rm" with no minutes.
                path += "_rm";
                break;
        }
        return path;
    }
}
