/*
 * Shows the same two-step guide layout as a PopupWindow sized to the whole screen. The constructor
 * reads the screen size, inflates the layout and wires next and close. fitPopupWindowOverStatusBar
 * can also let the popup lay out over the status bar. Clicks either move from step one to step two
 * or dismiss the popup.
 */
package com.zentafen.android.my.my;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.ScreenInfoUtils;
import com.zentafen.android.my.R;

import java.lang.reflect.Field;

public class WalletOverlayPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mContentView;
    private View stepOne;
    private View stepTwo;
    private View next;
    private View close;


    public WalletOverlayPopupWindow(Context context) {
        mContext = context;
        // The size is read once, here; nothing in this class updates it later.
        setWidth(ScreenInfoUtils.getWidth(mContext));
        setHeight(ScreenInfoUtils.getHeight(mContext));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.mywallet_overlay, null);
        stepOne = mContentView.findViewById(R.id.step_one);
        stepTwo = mContentView.findViewById(R.id.step_two);
        next = mContentView.findViewById(R.id.next);
        close = mContentView.findViewById(R.id.close);

        next.setOnClickListener(this);
        close.setOnClickListener(this);
        setContentView(mContentView);
    }


    /**
     * 通过反射设置 mLayoutInScreen 和 mClipToScreen，让弹窗可以覆盖状态栏
     */

    public void fitPopupWindowOverStatusBar() {
        // Below API 21 nothing is set and the popup keeps its default layout behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field mLayoutInScreen = null;
            // Looks up both private PopupWindow fields by name. If either is missing or not
            // accessible, the stack trace is printed and the method returns; mLayoutInScreen may
            // already be set if only the second lookup fails.
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);

                Field mClipToScreen = PopupWindow.class.getDeclaredField("mClipToScreen");
                mClipToScreen.setAccessible(true);
                mClipToScreen.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Same handling as the dialog version: next swaps step one for step two, and close
        // dismisses.
        if (next == v) {
            stepOne.setVisibility(View.GONE);
            stepTwo.setVisibility(View.VISIBLE);
        } else if (close == v) {
            dismiss();
        }
    }
}
