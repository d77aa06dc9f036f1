package com.zentafen.android.my.MyView;

/**
 * The my page under the name the older screens open it by (and mark their intents with).
 */
public class MyAct extends com.zentafen.android.my.my.MyActivity {
}
