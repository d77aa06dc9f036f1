package com.zentafen.android.guideview.view;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Something the guide points at: where it is, the part to light up and where its tip goes (all in
 * window coordinates).
 */
public interface GuideTarget {

    Point getCenter();

    Rect getViewBounds();

    Rect getHighlightBounds();

    Rect getTipBounds();
}
