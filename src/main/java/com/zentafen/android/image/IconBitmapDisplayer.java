package com.zentafen.android.image;

/**
 * 图标圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class IconBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
