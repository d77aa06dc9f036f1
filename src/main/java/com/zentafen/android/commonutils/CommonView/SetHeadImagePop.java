/*
 * Full-screen popup with open-image, camera, gallery and cancel buttons that act on the owning
 * YCUpdateUserIconBaseActivity. The constructor inflates the layout, and initView wires the four
 * buttons to onClick, which dispatches by view id. The camera and gallery paths dismiss the popup
 * and start the picker on the activity's CheckPhoto. They then register a callback that rounds the
 * returned bitmap, shows it in the activity's icon view, stores its file path and submits the
 * file. show and dismiss(true) animate the background and content views in or out.
 */
package com.zentafen.android.commonutils.CommonView;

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
import com.zentafen.android.commonutils.BaseClass.Activity.YCUpdateUserIconBaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.CheckPhoto;
import com.zentafen.android.commonutils.Utils.UiUtils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class SetHeadImagePop extends PopupWindow implements View.OnClickListener {

	private YCUpdateUserIconBaseActivity context;
	private View view_bg;
	private View vg_content;
	private boolean isShowOpenImageView;

	public SetHeadImagePop(YCUpdateUserIconBaseActivity context,
			boolean isShowOpenImageView) {
		super();

		this.context = context;
		this.isShowOpenImageView = isShowOpenImageView;

		View convertView = LayoutInflater.from(context).inflate(
				R.layout.layout_my_info_popmenu, null);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置pop宽度
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置pop高度
		setContentView(convertView);

		setOutsideTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());

		initView(convertView);
	}
	
	private LinearLayout lay_my_info_openimage;
	private void initView(View convertView) {
		view_bg = convertView.findViewById(R.id.view_bg);
		vg_content = convertView.findViewById(R.id.vg_content);
		lay_my_info_openimage = (LinearLayout) convertView.findViewById(R.id.lay_my_info_openimage);
		// The open-image row is shown only when the constructor flag is true.
		lay_my_info_openimage.setVisibility(isShowOpenImageView ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.id.button_my_info_openimage)
				.setOnClickListener(this);
		convertView.findViewById(R.id.button_my_info_photo)
				.setOnClickListener(this);
		convertView.findViewById(R.id.button_my_info_gallery)
				.setOnClickListener(this);
		convertView.findViewById(R.id.button_my_info_cancle)
				.setOnClickListener(this);
	}

	/**
	 * Both animations start just before the window is shown, so they play as it appears; the popup
	 * is centred over the activity's decor view.
	 */
	public void show() {
		view_bg.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.pop_fade_in));
		vg_content.startAnimation(AnimationUtils.loadAnimation(this.context,
				R.anim.translate_bottom_in));

		View rootview = context.getWindow().getDecorView();
		if(this instanceof PopupWindow)
			VdsAgent.showAtLocation((PopupWindow) this, rootview, Gravity.CENTER, 0, 0);
		else
			super.showAtLocation(rootview, Gravity.CENTER, 0, 0);// 显示popmenu
	}

	/**
	 * With animation, the window stays open until the background fade-out ends and onAnimationEnd
	 * calls the plain dismiss; without animation it closes at once.
	 */
	public void dismiss(boolean isAnim) {
		if (isAnim) {
			Animation anim = AnimationUtils.loadAnimation(this.context,
					R.anim.pop_fade_out);
			anim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					SetHeadImagePop.this.dismiss();
				}
			});
			view_bg.startAnimation(anim);
			vg_content.startAnimation(AnimationUtils.loadAnimation(this.context,
					R.anim.translate_bottom_out));
		} else {
			dismiss();
		}
	}

	public void onClickOpenHeadImg() {
		dismiss();
		context.openHeadImage();
	}

	/**
	 * Closes the popup before starting the picker; check registers the result callback afterwards,
	 * and an IOException from it is only printed.
	 */
	public void onClickMyInfoGallery(View v) {
		dismiss();
		context.mCheckPhoto.pickImageFromGallary();
		try {
			context.mCheckPhoto.check(new CheckPhoto.PhotoResult() {

				@Override
				public void onPhotoResult(Bitmap bitmap, ByteArrayOutputStream os,
						File file) {
					// Rounds the picked bitmap before showing it; the file is both remembered as
					// the local icon path and submitted.
					Bitmap b = ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.HALF);
					context.imgIcon.setImageBitmap(b);
					context.mLocalUserIconPath = file.getAbsolutePath();
					context.submitUserHead(file);
				}
			}, context.headPath, "user_head.png", 180, 180);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancel is the only button whose dismissal is animated.
	 */
	public void onClickMyInfoCancle(View v) {
		dismiss(true);
	}

	/**
	 * Same flow as the gallery pick, but it starts the camera instead.
	 */
	public void onClickMyInfoPhoto(View v) {
		dismiss();
		context.mCheckPhoto.pickImageFromCamera();
		try {
			context.mCheckPhoto.check(new CheckPhoto.PhotoResult() {

				@Override
				public void onPhotoResult(Bitmap bitmap, ByteArrayOutputStream os,
						File file) {
					Bitmap b = ImageUtils.roundBitmap(bitmap, ImageUtils.ANGLE.HALF);
					context.imgIcon.setImageBitmap(b);
					context.mLocalUserIconPath = file.getAbsolutePath();
					context.submitUserHead(file);
				}
			}, context.headPath, "user_head.png", 180, 180);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if (id == R.id.button_my_info_openimage) {
			onClickOpenHeadImg();
		} else if (id == R.id.button_my_info_photo) {
			onClickMyInfoPhoto(v);
		} else if (id == R.id.button_my_info_gallery) {
			onClickMyInfoGallery(v);
		} else if (id == R.id.button_my_info_cancle) {
			onClickMyInfoCancle(v);
		}
	}

}
