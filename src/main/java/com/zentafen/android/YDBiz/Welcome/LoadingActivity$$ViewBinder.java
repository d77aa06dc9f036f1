/*
 * Wires LoadingActivity's layout into its fields: bind looks up each of eight views by id in
 * source, casts it to the field's type and assigns it, and unbind clears the same eight fields to
 * null. Every lookup goes through findRequiredView, so a layout missing any of these ids makes
 * bind fail instead of leaving a field null. The description string names the field in that
 * failure.
 */
package com.zentafen.android.YDBiz.Welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.View.LoadingPermissionRemind;

public class LoadingActivity$$ViewBinder<T extends com.zentafen.android.YDBiz.Welcome.LoadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_user_head, "field 'mainUserHead'");
    target.mainUserHead = finder.castView(view, R.id.main_user_head, "field 'mainUserHead'");
    view = finder.findRequiredView(source, R.id.main_head, "field 'mainHead'");
    target.mainHead = finder.castView(view, R.id.main_head, "field 'mainHead'");
    view = finder.findRequiredView(source, R.id.img_loading_cover, "field 'imgLoadingCover'");
    target.imgLoadingCover = finder.castView(view, R.id.img_loading_cover, "field 'imgLoadingCover'");
    // The skip view is both a field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_jumpover, "field 'tvJumpover' and method 'onClick'");
    target.tvJumpover = finder.castView(view, R.id.tv_jumpover, "field 'tvJumpover'");
    // A debouncing listener drops taps that arrive before it resets, so a quick double tap on skip
    // does not reach target.onClick() a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.banner_lay, "field 'bannerLay'");
    target.bannerLay = finder.castView(view, R.id.banner_lay, "field 'bannerLay'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.loadingProgress = finder.castView(view, R.id.loading_progress, "field 'loadingProgress'");
    view = finder.findRequiredView(source, R.id.loading_whole, "field 'rlLoadingWholeView'");
    target.rlLoadingWholeView = finder.castView(view, R.id.loading_whole, "field 'rlLoadingWholeView'");
    view = finder.findRequiredView(source, R.id.loading_permission_remind, "field 'loadingPermissionRemind'");
    target.loadingPermissionRemind = finder.castView(view, R.id.loading_permission_remind, "field 'loadingPermissionRemind'");
  }

  /**
   * Clears every field that bind assigned, but leaves the skip listener attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.mainUserHead = null;
    target.mainHead = null;
    target.imgLoadingCover = null;
    target.tvJumpover = null;
    target.bannerLay = null;
    target.loadingProgress = null;
    target.rlLoadingWholeView = null;
    target.loadingPermissionRemind = null;
  }
}
