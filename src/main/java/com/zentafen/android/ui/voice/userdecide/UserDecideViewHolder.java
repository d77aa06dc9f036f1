/*
 * Holds references to one list row's views, with the five rating stars kept as an array rather
 * than as separate fields.
 */
package com.zentafen.android.ui.voice.userdecide;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UserDecideViewHolder {

		public ImageView  chexingImg;
		public TextView   chexingText;
		public TextView   sijiText;
		public TextView   juliText;
        public TextView   timeText;
        public LinearLayout siji_img_pingfen;
        /**
         * Fixed at five slots, each empty until filled.
         */
        public ImageView[] img_xings = new ImageView[5];
        public TextView   priceJuli;
        public TextView   priceTime;
        public Button     btnSubmit;
}
