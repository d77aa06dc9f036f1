/*
 * Shows a full-screen, two-step guide overlay as a Dialog over a dimmed background. onCreate
 * inflates the layout, sizes the two middle views to the screen width and wires next and close.
 * next swaps the first step for the second. close is the only way out, since outside touches,
 * cancel and the back key are all blocked.
 */
package com.zentafen.android.my.my;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.UiUtils.ScreenInfoUtils;
import com.zentafen.android.my.R;

public class WalletOverlayDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mContentView;
    private View stepOne;
    private View stepTwo;
    private View next;
    private View close;
    private View oneMiddle;
    private View twoMiddle;


    public WalletOverlayDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mContentView = inflater.inflate(R.layout.mywallet_overlay, null);
        stepOne = mContentView.findViewById(R.id.step_one);
        stepTwo = mContentView.findViewById(R.id.step_two);
        next = mContentView.findViewById(R.id.next);
        close = mContentView.findViewById(R.id.close);
        oneMiddle = mContentView.findViewById(R.id.one_middle);
        twoMiddle = mContentView.findViewById(R.id.two_middle);

        /** 从layout中读取宽度375，高度80; */
        int px = (int) ((double) ScreenInfoUtils.getWidth(mContext) / 4.6875);
        // Only the height changes and the width stays as the layout declares it; setLayoutParams
        // is called again so that the new height is applied.
        ViewGroup.LayoutParams p1 = oneMiddle.getLayoutParams();
        ViewGroup.LayoutParams p2 = twoMiddle.getLayoutParams();
        p1.height = px;
        p2.height = px;
        oneMiddle.setLayoutParams(p1);
        twoMiddle.setLayoutParams(p2);

        next.setOnClickListener(this);
        close.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(mContentView);

        // Alpha 0x4c over black gives a dim of about 30% behind the overlay, and the MATCH_PARENT
        // layout makes the window cover the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4c000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Views are compared by identity with the ones looked up in onCreate, so clicks from any
        // other view are ignored apart from the VdsAgent call.
        if (next == v) {
            stepOne.setVisibility(View.GONE);
            stepTwo.setVisibility(View.VISIBLE);
        } else if (close == v) {
            dismiss();
        }
    }

    /**
     * Left empty so the back key neither cancels nor dismisses; together with
     * setCancelable(false), only the close view can end the dialog.
     */
    @Override
    public void onBackPressed() {
        // 禁用backbutton
    }

}
