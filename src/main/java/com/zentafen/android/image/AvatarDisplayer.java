package com.zentafen.android.image;

/**
 * 头像圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class AvatarDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
