/*
 * RemoteImageView that sets the isCircle flag in each of its constructors, after the base
 * constructor has finished.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CircleRemoteImageView
        extends RemoteImageView {
    public CircleRemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.isCircle = true;
    }

    public CircleRemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isCircle = true;
    }

    public CircleRemoteImageView(Context context) {
        super(context);
        this.isCircle = true;
    }
}
