/*
 * Connects the views of an inflated HomePageActivity layout to that activity's fields and wires
 * its two header click handlers. bind looks up each required id in source, casts it into the
 * matching target field, and for the two header images attaches a ButterKnife debouncing listener
 * that calls the activity's handler. unbind clears the same eight fields so the activity stops
 * holding those views.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.view.View;

import butterknife.ButterKnife;

import com.zentafen.android.R;

public class HomePageActivity$$ViewBinder<T extends com.zentafen.android.YDBiz.Order.HomePage.HomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must exist
   * in the activity's layout; the quoted text only names the field or method in that failure
   * message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_left, "field 'toMyIv' and method 'onClickToMy'");
    target.toMyIv = finder.castView(view, R.id.image_left, "field 'toMyIv'");
    // The listener is attached before view is reassigned on the next lookup, so each listener
    // lands on its own image.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onClickToMy();
      }
    });
    view = finder.findRequiredView(source, R.id.image_right, "field 'togiftIv' and method 'onClickDisCover'");
    target.togiftIv = finder.castView(view, R.id.image_right, "field 'togiftIv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onClickDisCover();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.MainPage_Map_FL, "field 'MainPageMapFL'");
    target.MainPageMapFL = finder.castView(view, R.id.MainPage_Map_FL, "field 'MainPageMapFL'");
    view = finder.findRequiredView(source, R.id.MainPage_Business_FL, "field 'MainPageBusinessFL'");
    target.MainPageBusinessFL = finder.castView(view, R.id.MainPage_Business_FL, "field 'MainPageBusinessFL'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.marketPush_MarqueeView, "field 'marketPushMarqueeView'");
    target.marketPushMarqueeView = finder.castView(view, R.id.marketPush_MarqueeView, "field 'marketPushMarqueeView'");
    view = finder.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.redPoint, "field 'redPoint'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.toMyIv = null;
    target.togiftIv = null;
    target.titleLayout = null;
    target.MainPageMapFL = null;
    target.MainPageBusinessFL = null;
    target.rlMain = null;
    target.marketPushMarqueeView = null;
    target.redPoint = null;
  }
}
