package com.zentafen.android.image;

/**
 * 图片圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
