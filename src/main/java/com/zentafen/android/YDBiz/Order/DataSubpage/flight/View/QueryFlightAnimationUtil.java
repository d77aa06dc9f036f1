/*
 * Drives the enter and exit animations of a flight query panel and small reveal animations for its
 * time row and result list. startAnimation fades the root in, slides the input layout into place
 * and then focuses the input. endAnimation reverses this, slides the inputs up by their measured
 * heights, and when the fade ends posts the chosen flight on RxBus and finishes the activity. The
 * static isAnimating flag is raised when the enter or exit animation starts and cleared when it
 * ends, so callers can check whether a transition is running.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.QueryFlightResultEvent;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;

public class QueryFlightAnimationUtil {
    /**
     * Static, so shared by every caller; only the listeners in startAnimation and endAnimation
     * change it, while timeAnimation and listAnimation leave it untouched.
     */
    public static boolean isAnimating = false;

    public static void startAnimation(final View queryRootView, View queryFlightTitle, final View queryFlightNumberInput, final View queryFlight_input_layout) {
        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(queryRootView, "alpha", 0f, 1f);
        // The input layout starts 200 px above its resting place and slides down while the root
        // fades in.
        ObjectAnimator translationObjectAnimator = ObjectAnimator.ofFloat(queryFlight_input_layout, "translationY", -200f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(bgObjectAnimator).with(translationObjectAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                queryFlightNumberInput.requestFocus();
                queryRootView.setBackgroundResource(R.drawable.query_flight_float_bg);
                isAnimating = false;
            }
        });
        // A duration set on the AnimatorSet overrides the durations of its children, so both run
        // for 300 ms.
        set.setDuration(300);
        set.start();

        // The title fade is started on its own for 500 ms, so it ends 200 ms after the root and
        // input animations.
        ObjectAnimator titleObjectAnimator = ObjectAnimator.ofFloat(queryFlightTitle, "alpha", 0f, 1f);
        titleObjectAnimator.setDuration(500);
        titleObjectAnimator.start();


    }

    public static void endAnimation(final QueryFlightActivity activity, final View queryRootView, View queryFlightTitle, final View queryFlightNumberInput, final View queryFlightList, final View queryFlightTimeLayout, final View queryFlight_input_layout, final FlightInfoModle infoModle) {
        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(queryRootView, "alpha", 1f, 0f);
        bgObjectAnimator.setDuration(300);
        bgObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                queryFlightNumberInput.clearFocus();
                // On exit the background drawable set on entry is swapped for a flat parsed colour
                // before the fade runs.
                queryRootView.setBackgroundColor(Color.parseColor("#acffffff"));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is fixed at 0 and the view removed from layout so nothing stays visible
                // once the exit fade is over.
                queryRootView.setAlpha(0f);
                queryRootView.setVisibility(View.GONE);
                queryFlightList.setVisibility(View.GONE);
                // The result event is sent only when a flight was passed in; its second argument
                // is passed as -1.
                if (infoModle != null) {
                    QueryFlightResultEvent event = new QueryFlightResultEvent(infoModle, -1);
                    RxBus.getInstance().send(event);
                }
                activity.finish();
                // Passing 0 for both animations removes the window transition on finish, because
                // the panel has already faded out.
                activity.overridePendingTransition(0, 0);
                isAnimating = false;
            }
        });
        bgObjectAnimator.start();

        ObjectAnimator titleObjectAnimator = ObjectAnimator.ofFloat(queryFlightTitle, "alpha", 1f, 0f);
        titleObjectAnimator.setDuration(500);
        titleObjectAnimator.start();

        if (queryFlightTimeLayout.getVisibility() == View.VISIBLE) {
            // Both rows move up by the combined height, e.g. input 120 px and time row 80 px gives
            // each a translationY from 0 to -200. Views not yet measured report 0 and do not move.
            int distance = queryFlight_input_layout.getMeasuredHeight() + queryFlightTimeLayout.getMeasuredHeight();
            float translationYInput = 0f;
            float translationYTime = 0f - distance;
            ObjectAnimator translationInputObjectAnimator = ObjectAnimator.ofFloat(queryFlight_input_layout, "translationY", translationYInput, translationYTime);
            ObjectAnimator translationTimeObjectAnimator = ObjectAnimator.ofFloat(queryFlightTimeLayout, "translationY", translationYInput, translationYTime);
            AnimatorSet set = new AnimatorSet();
            set.play(translationInputObjectAnimator).with(translationTimeObjectAnimator);
            set.setDuration(300);
            set.start();
        } else {
            // Without the time row only the input layout moves, up by its own height, e.g. 120 px
            // gives 0 to -120.
            float yTranLast = 0f - queryFlight_input_layout.getMeasuredHeight();
            ObjectAnimator translationInputObjectAnimator = ObjectAnimator.ofFloat(queryFlight_input_layout, "translationY", 0f, yTranLast);
            translationInputObjectAnimator.setDuration(300);
            translationInputObjectAnimator.start();
        }
    }

    public static void timeAnimation(final View queryFlightTimeLayout, final View queryFlightNumberInputLayout) {
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(queryFlightTimeLayout, "alpha", 0f, 1f);
        alphaObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The input row's background changes only after the time row has fully faded in,
                // and the time row is marked VISIBLE at that point.
                queryFlightNumberInputLayout.setBackgroundResource(R.drawable.border_bottom_c1_solid_white);
                queryFlightTimeLayout.setVisibility(View.VISIBLE);
            }
        });
        // The time row starts one own height above its place, e.g. 80 px gives translationY from
        // -80 to 0.
        int measuredHeight = queryFlightTimeLayout.getMeasuredHeight();
        ObjectAnimator translationYObjectAnimator = ObjectAnimator.ofFloat(queryFlightTimeLayout, "translationY", -measuredHeight, 0f);

        AnimatorSet set = new AnimatorSet();
        set.play(alphaObjectAnimator).with(translationYObjectAnimator);
        set.setDuration(300);
        set.start();
    }

    public static void listAnimation(View start) {
        // Visibility is set before animating so the fade from 0 and the 100 px upward slide can be
        // seen.
        start.setVisibility(View.VISIBLE);
        Logger.i("pop", "list start Animation");


        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(start, "alpha", 0, 1f);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(start, "translationY", 100, 0);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnimator).with(translationAnimator);
        set.setDuration(300);
        set.start();
    }
}
