package com.letv.accountoauth.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * Puts a downloaded avatar into its image view, on the thread of the handler.
 */
class AvatarHandlerCallback implements Handler.Callback {
	private final ImageView imageView;

	AvatarHandlerCallback(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.obj instanceof Bitmap && imageView != null) {
			imageView.setImageBitmap((Bitmap) msg.obj);
		}
		return true;
	}
}
