package com.zentafen.android.commonutils.CommonView;

/**
 * 图片圆形显示（ImageLoader 的 CircleBitmapDisplayer）。
 */
public class YDBitmapDisplayerCircleImageview extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
}
