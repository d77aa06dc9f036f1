package com.zentafen.android.commonutils.CommonView.photoview;

import android.view.View;

/** Provides access to new SDK 16 methods. */
public class SDK16 {

   public static void postOnAnimation(View view, Runnable runnable) {
       view.postOnAnimation(runnable);
   }
}
