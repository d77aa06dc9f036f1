/*
 * Holds the chat panel's resource ids as constants in nested classes, one class per resource kind,
 * so that other code reads them from here. The color comes from the platform's own resources;
 * every other id comes from the app's generated R class. The face drawables are listed in a fixed
 * order so that an index into that array lines up with a face name kept elsewhere.
 */
package com.mitenia.resource;

import com.zentafen.android.R;

/**
 * Resource ids of the chat panel, grouped by resource type.
 */
public class ResourceIds {

	/**
	 * Only the platform's transparent color, not one of the app's colors.
	 */
	public static class ColorIds {
		public static final int transparent = android.R.color.transparent;
	}

	public static class DrawableIds {
		public static final int arrow = R.drawable.arrow;
		public static final int chat_u_style = R.drawable.chat_u_style;
		public static final int chat_camera_style = R.drawable.chat_camera_style;
		public static final int chat_photo_style = R.drawable.chat_photo_style;
		public static final int chat_summary_style = R.drawable.chat_summary_style;
		public static final int plant1 = R.drawable.plant1;
		public static final int key1 = R.drawable.key1;
		public static final int emo = R.drawable.emo;
		public static final int btnvoice1 = R.drawable.btnvoice1;
		public static final int keyboard = R.drawable.keyboard;
		/**
		 * Used as the delete key that EmojiManager appends to the end of each face page.
		 */
		public static final int face_del_icon = R.drawable.face_del_icon;
		/** The faces, in the order of EmojiManager's names. */
		public static final int[] faces = {R.drawable.face_01, R.drawable.face_02, R.drawable.face_03,
				R.drawable.face_04, R.drawable.face_05, R.drawable.face_06, R.drawable.face_07, R.drawable.face_08,
				R.drawable.face_09, R.drawable.face_10, R.drawable.face_11, R.drawable.face_12, R.drawable.face_13,
				R.drawable.face_14, R.drawable.face_15, R.drawable.face_16, R.drawable.face_17, R.drawable.face_18,
				R.drawable.face_19, R.drawable.face_20};
	}

	public static class LayoutIds {
		public static final int head = R.layout.head;
		public static final int activity_chat_xn = R.layout.activity_chat_xn;
	}

	/**
	 * Only the ids are here; the text itself is in the app's string resources.
	 */
	public static class StringIds {
		public static final int text_pulldown = R.string.text_pulldown;
		public static final int text_refresh = R.string.text_refresh;
	}

	/**
	 * Ids for findViewById. Each one finds a view only in the layout that declares it.
	 */
	public static class ViewIds {
		public static final int head_arrowImageView = R.id.head_arrowImageView;
		public static final int head_progressBar = R.id.head_progressBar;
		public static final int head_tipsTextView = R.id.head_tipsTextView;
		public static final int head_lastUpdatedTextView = R.id.head_lastUpdatedTextView;
		public static final int sdk_chat_finsh = R.id.sdk_chat_finsh;
		public static final int sdt_chat_back = R.id.sdt_chat_back;
		public static final int vp_contains = R.id.vp_contains;
		public static final int et_sendmessage = R.id.et_sendmessage;
		public static final int btn_record = R.id.btn_record;
		public static final int btn_voice = R.id.btn_voice;
		public static final int iv_image = R.id.iv_image;
		public static final int btn_face = R.id.btn_face;
		public static final int ll_facechoose = R.id.ll_facechoose;
		public static final int btn_plus = R.id.btn_plus;
		public static final int btn_send = R.id.btn_send;
		public static final int lv_chat_xn = R.id.lv_chat_xn;
		public static final int face_layout_xn = R.id.face_layout_xn;
	}
}
