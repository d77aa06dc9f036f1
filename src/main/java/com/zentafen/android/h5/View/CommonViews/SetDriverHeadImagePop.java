/*
 * Offers a bottom-sheet menu for taking a driver document image with the camera or picking one
 * from the gallery, and hands the file to the hosting upload activity. The host builds one per
 * request with a type string. The constructor keeps that type raw for the upload, and with a
 * ".png" suffix as the file name given to the host's CheckPhoto. A camera or gallery click closes
 * the menu, starts the picker and registers a result callback that records the file path on the
 * host and calls submitDriverHead. Cancel closes the menu with an exit animation.
 */
package com.zentafen.android.h5.View.CommonViews;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.CheckPhoto;
import com.zentafen.android.commonutils.Utils.UiUtils.ImageUtils;
import com.zentafen.android.h5.R;
import com.zentafen.android.h5.View.YDUpLoadDriverBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 司机资质上传忙托弹出来的 popwindow
 *
 */
public class SetDriverHeadImagePop extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity whose mCheckPhoto, headPath, mLocalUserIconPath and submitDriverHead the pick
     * handlers use.
     */
    public YDUpLoadDriverBaseActivity mContext;
    private View mViewBg;
    private View mVgContent;
    private LinearLayout mLayMyInfoOpenimage;//查看大图
    /**
     * File name for the picked image, for example "updatePicture" becomes "updatePicture.png";
     * mFileType keeps the raw "updatePicture" for the upload.
     */
    private String mType;
    private String mFileType;
    private boolean mIsShowOpenImageView;
    /**
     * Holds a quarter-rounded copy of the most recently picked bitmap.
     */
    private Bitmap mIconBitmap;//头像大图

    /**
     * isShowOpenImageView is unboxed into a boolean field, so it must not be null.
     */
    public SetDriverHeadImagePop(YDUpLoadDriverBaseActivity cxt, Boolean isShowOpenImageView,  String mType) {
        super();
        this.mType = mType + ".png";
        this.mFileType = mType;
        mContext = cxt;
        this.mIsShowOpenImageView = isShowOpenImageView;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_my_info_popmenu, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        initView(view);
    }

    private void initView(View view) {
        mViewBg = view.findViewById(R.id.view_bg);
        mVgContent = view.findViewById(R.id.vg_content);
        mLayMyInfoOpenimage = (LinearLayout) view.findViewById(R.id.lay_my_info_openimage);
        // The view-large-image row appears only when the constructor flag is true.
        mLayMyInfoOpenimage.setVisibility(mIsShowOpenImageView ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.button_my_info_openimage).setOnClickListener(this);
        view.findViewById(R.id.button_my_info_photo).setOnClickListener(this);
        view.findViewById(R.id.button_my_info_gallery).setOnClickListener(this);
        view.findViewById(R.id.button_my_info_cancle).setOnClickListener(this);
    }

    /**
     * The enter animations start before the window is shown. The class extends PopupWindow, so the
     * VdsAgent branch is the one taken.
     */
    public void show() {
        mViewBg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_in));
        mVgContent.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_in));
        View rootView = mContext.getWindow().getDecorView();
        if (this instanceof PopupWindow){
            VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.CENTER, 0, 0);
        } else {
            super.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * false closes at once. true plays a fade-out on the background and a slide-out on the
     * content, then closes through the plain PopupWindow dismiss when the fade ends, since this
     * class does not override dismiss().
     */
    public void dismiss(boolean showAnimtion) {
        if (!showAnimtion){
            dismiss();
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后消失pop窗体
                SetDriverHeadImagePop.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        mViewBg.startAnimation(anim);
        mVgContent.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out));
    }

    /**
     * Closes the menu without animation, opens the gallery picker, then registers the result
     * callback. The result arrives later through the host's onActivityResult and CheckPhoto. The
     * common upload type asks for 300 by 300, and every other type for 180 by 180. An IOException
     * from check is only printed.
     */
    public void onClickMyInfoGallery(View view) {
        dismiss();
        mContext.mCheckPhoto.pickImageFromGallary();
        try {
            mContext.mCheckPhoto.check(new CheckPhoto.PhotoResult() {
                @Override
                public void onPhotoResult(Bitmap bitmap, ByteArrayOutputStream baos, File file) {
                    // The file handed to the host is the one CheckPhoto produced, tagged with the
                    // raw type, not the rounded bitmap.
                    mIconBitmap = ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.QUARTER);
                    ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.HALF);
                    mContext.mLocalUserIconPath = file.getAbsolutePath();
                    mContext.submitDriverHead(file, mFileType);
                }
            }, mContext.headPath, mType, mType.contains("common_upload_img_id") ? 300 : 180, mType.contains("common_upload_img_id") ? 300 : 180);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the gallery handler, but the image comes from the camera.
     */
    public void onClickMyInfoPhoto(View view) {
        dismiss();
        mContext.mCheckPhoto.pickImageFromCamera();
        try {
            mContext.mCheckPhoto.check(new CheckPhoto.PhotoResult() {
                @Override
                public void onPhotoResult(Bitmap bitmap, ByteArrayOutputStream baos, File file) {
                    // Keeps the quarter-rounded bitmap, then records the file's path on the host
                    // and starts the upload with the raw type.
                    mIconBitmap = ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.QUARTER);
                    ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.HALF);
                    mContext.mLocalUserIconPath = file.getAbsolutePath();
                    mContext.submitDriverHead(file, mFileType);
                }
            }, mContext.headPath, mType, mType.contains("common_upload_img_id") ? 300 : 180, mType.contains("common_upload_img_id") ? 300 : 180);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Camera and gallery close without animation inside their handlers, while cancel closes
        // with the exit animation.
        VdsAgent.onClick(this,v);
        int id = v.getId();
        if (id == R.id.button_my_info_photo) {
            onClickMyInfoPhoto(v);
        } else if (id == R.id.button_my_info_gallery) {
            onClickMyInfoGallery(v);
        } else if (id == R.id.button_my_info_cancle) {
            dismiss(true);
        }
    }
}
