/*
 * Plays a one-shot pop-in for a layout holding a top and a bottom car image. onFinishInflate looks
 * up both images by id and hides them, so the XML must contain those children.
 * playEntranceAnimation then runs five animators together and shows both images, and setCarIcon
 * swaps the top image's bitmap.
 */
package com.zentafen.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentafen.android.R;
import com.zentafen.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PopCarView extends LinearLayout {
    public PopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopCarView(Context context) {
        super(context);
    }

    private ImageView carTopImage;

    private ImageView carBottomImage;

    /**
     * The view's scale rises from 0 through 1.5 and settles at 1 over 600 ms, while the whole view
     * fades in within 300 ms. The last piece, the bottom image's fade, ends at 200 + 600 = 800 ms.
     */
    public void playEntranceAnimation() {
        AnimatorSet set = new AnimatorSet();
        List<Animator> listAnim = new ArrayList<Animator>();

        ObjectAnimator anim = ObjectAnimator.ofFloat(PopCarView.this, "scaleY", 0, 1.5f, 1.0f);
        anim.setDuration(600);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        listAnim.add(anim);


        anim = ObjectAnimator.ofFloat(PopCarView.this, "scaleX", 0, 1.5f, 1.0f);
        anim.setDuration(600);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        listAnim.add(anim);

        anim = ObjectAnimator.ofFloat(PopCarView.this, "Alpha", 0, 1f);
        anim.setDuration(300);
        listAnim.add(anim);

        // The bounce starts and ends at the current translationY, so a view already offset rises
        // 10dp and returns to that offset.
        anim = ObjectAnimator.ofFloat(PopCarView.this, "translationY", PopCarView.this.getTranslationY(), PopCarView.this.getTranslationY() - DensityUtils.dip2px(getContext(), 10F), PopCarView.this.getTranslationY());
        anim.setStartDelay(30);
        anim.setDuration(600);
        listAnim.add(anim);

        // Only the bottom image gets its own fade; the top image fades with the whole view through
        // the parent alpha above.
        anim = ObjectAnimator.ofFloat(carBottomImage, "Alpha", 0, 1f);
        anim.setStartDelay(200);
        anim.setDuration(600);
        listAnim.add(anim);

        set.playTogether(listAnim);
        set.start();
        // The images are made visible only here because inflation left them INVISIBLE.
        carTopImage.setVisibility(View.VISIBLE);
        carBottomImage.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        carTopImage = (ImageView) findViewById(R.id.img_car_top);
        carTopImage.setVisibility(INVISIBLE);
        carBottomImage = (ImageView) findViewById(R.id.img_car_bottom);
        carBottomImage.setVisibility(INVISIBLE);

    }

    public void setCarIcon(Bitmap bitmap) {
        // A null bitmap leaves the current image in place.
        if (bitmap != null) {
            carTopImage.setImageBitmap(bitmap);
        }
    }

}
