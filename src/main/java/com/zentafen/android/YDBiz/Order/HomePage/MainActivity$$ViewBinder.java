/*
 * Binds four FrameLayout fields of MainActivity to views by resource id in bind. It nulls them
 * again in unbind, so the fields are usable only between those calls.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zentafen.android.R;

@SuppressWarnings("ALL")
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field in its message, when the id is absent from the
        // source.
        target.layout_home_title = (FrameLayout)finder.castView((View) finder.findRequiredView(source, R.id.fl_home_title, "field 'layout_home_title'"), R.id.fl_home_title, "field 'layout_home_title'");
        target.layout_home_content = (FrameLayout)finder.castView((View) finder.findRequiredView(source, R.id.fl_home_content, "field 'layout_home_content'"), R.id.fl_home_content, "field 'layout_home_content'");
        target.fl_home_message=(FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_home_message, "field 'fl_home_message'"), R.id.fl_home_message, "field 'fl_home_message'");
        target.mHomeBookPage=(FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.MainPage_Book_FL, "field 'mHomeBookPage'"), R.id.MainPage_Book_FL, "field 'mHomeBookPage'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views after unbinding.
        target.layout_home_title = null;
        target.layout_home_content = null;
        target.fl_home_message = null;
        target.mHomeBookPage = null;
    }
}
