package com.zentafen.android.commonutils.Utils.imageloader.ImageConfig;

/**
 * 图片圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class YDBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
