/*
 * Shows a full-screen new-user dialog whose image is loaded from the imageUrl argument. The loader
 * reports back through this fragment's ImageLoadingListener methods, and only a completed load
 * puts a rounded drawable into iv_new_people. Tapping the image dispatches a go-activity message
 * built from VerificationLoginActivityConfig and then dismisses the dialog. The close button only
 * dismisses it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

/**
 * 新人有礼
 */
public class NewPeopleFragment extends DialogFragment implements View.OnClickListener, ImageLoadingListener {

    ImageView iv_new_people;
    ImageView iv_close;
    /**
     * Set in onActivityCreated and used by onClick to build and dispatch the message, so it stays
     * null before that callback.
     */
    Context mContext;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.cor_00000000);
        View view = inflater.inflate(R.layout.dialog_new_people, container);
        iv_new_people = view.findViewById(R.id.iv_new_people);
        iv_close = view.findViewById(R.id.iv_close);
        iv_new_people.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        Bundle arguments = getArguments();
        String imageUrl = arguments.getString("imageUrl");
        // loadImage binds the bitmap to no view. The result arrives in onLoadingComplete, possibly
        // after the fragment has left its activity.
        ImageLoader.getInstance().loadImage(imageUrl, this);
        return view;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LeMessage leMessage = null;
        switch (v.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_new_people:
                // NEW_TASK lets the Intent start from a non-activity context. CLEAR_TOP removes
                // activities above an existing instance of the target so that instance comes to
                // the front.
                leMessage=new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,new VerificationLoginActivityConfig(mContext).create(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP));
                LeMessageManager.getInstance().dispatchMessage(mContext,leMessage);
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * Failed and cancelled loads are ignored here, so the image view keeps whatever its layout
     * gives it.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The load callback can arrive after detach, when getContext() is null and getResources()
        // would throw, so nothing is drawn in that case.
        if (getContext() != null) {
            RoundedBitmapDrawable draw = RoundedBitmapDrawableFactory.create(getResources(), loadedImage);
            draw.setCircular(true);
            draw.setCornerRadius(UIUtils.dip2px(getContext(), 5));
            iv_new_people.setImageDrawable(draw);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
