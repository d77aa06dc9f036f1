/*
 * Integer request codes, each offset from BASE_ID, that tell apart the payment, install-check,
 * failed-download and direct-install requests named in their comments.
 */
package com.zentafen.android.utils;

public final class AlixId {
    public final static int BASE_ID = 0; //基础ID
    public final static int RQF_PAY = BASE_ID + 1; //启动支付
    public final static int RQF_INSTALL_CHECK = BASE_ID + 2; //检查安全
    public final static int RQF_DOWNLOAD_FAILED = BASE_ID + 3;//下载失败时打开浏览器下载
    public final static int RQF_INSTALL_WITHOUT_DOWNLOAD = BASE_ID + 4;//直接安装
}
