/*
 * Full-screen popup that shows a text with one call button; tapping the button dismisses the popup
 * and then runs the callback given to show. The constructor inflates the layout and sets the text.
 * show records the callback and refuses to display over a finishing activity or when already
 * showing. Otherwise it anchors the popup at the bottom of the activity's decor view.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;

public class AnonymousPhonePop extends PopupWindow {


    Activity mContext;

    private String content;

    AnonymousPhoneCallBack mAnonymousPhoneCallBack;

    View view;

    public AnonymousPhonePop(Activity context, String mContent) {
        mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.layout_anonymous_phone_pop, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable, together with setOutsideTouchable and setFocusable, lets outside
        // touches and the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        TextView central_tv_phone_content = (TextView) view.findViewById(R.id.tv_phone_content);

        // Null or empty content shows an empty text instead of the layout's default text.
        if (!TextUtils.isEmpty(mContent)) {
            central_tv_phone_content.setText(mContent);
        } else {
            central_tv_phone_content.setText("");
        }
        view.findViewById(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The popup is dismissed before the callback runs.
                AnonymousPhonePop.this.dismiss();
                if (mAnonymousPhoneCallBack != null) {
                    mAnonymousPhoneCallBack.onClick();
                }
            }
        });
    }

    public void show(AnonymousPhoneCallBack callBack) {

        // Stored before the checks, so even a refused show replaces the callback set earlier.
        mAnonymousPhoneCallBack = callBack;
        if (this.isActivityFinishing()) {
            return;
        }

        if (this.isShowing()) {
            return;
        }

        View parent = mContext.getWindow().getDecorView();
        VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns false when mContext is null; otherwise returns the activity's finishing state.
     */
    public boolean isActivityFinishing() {
        if (mContext instanceof Activity) {
            return mContext.isFinishing();
        }
        return false;
    }

    public interface AnonymousPhoneCallBack {
        public void onClick();
    }

}
