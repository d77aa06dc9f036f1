package com.zentafen.android.commonutils.CommonView;

/**
 * 头像圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class HeadImageDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
