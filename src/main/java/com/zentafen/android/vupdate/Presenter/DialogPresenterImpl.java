/*
 * Drives the update prompt dialog. It copies content, download URL and the forced flag from the
 * launching intent into its own UpdateModule, hands that module to the view, and turns a button
 * press into a download or a phone dial. A forced update opens UpdateDownloadActivity, which
 * downloads in the foreground, while an optional one starts UpdateService in the background. On
 * teardown it posts a dialog-destroyed event over RxBus, except for forced updates.
 */
package com.zentafen.android.vupdate.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.vupdate.Module.UpdateModule;
import com.zentafen.android.vupdate.Presenter.Interface.UpdateDialogPresenter;
import com.zentafen.android.vupdate.UpdateService;
import com.zentafen.android.vupdate.View.Interface.UpdateDialogView;
import com.zentafen.android.vupdate.View.UpdateDownloadActivity;
import com.zentafen.android.vupdate.event.UpdateEvent;

public class DialogPresenterImpl implements UpdateDialogPresenter {

    private Context mContext;
    private UpdateModule mModule;
    private UpdateDialogView mView;

    public DialogPresenterImpl(Context context, UpdateDialogView view) {
        mContext = context;
        mView = view;
        mModule = new UpdateModule();
    }

    @Override
    public void initView() {
        if (mView == null) return;
        mView.initView(mModule);
    }

    /**
     * @param intent 传递的参数
     */
    @Override
    public void initIntentValue(Intent intent) {

        // Must run before getActivity: until then the forwarded extras are null and isMust is
        // false, so the service branch would be taken with a null URL.
        mModule.setContent(intent.getStringExtra("content"));
        mModule.setHttpUrl(intent.getStringExtra("http_url"));
        mModule.setMust(intent.getBooleanExtra("isMust", false));

    }

    @Override
    public UpdateModule getModule() {
        return mModule;
    }

    @Override
    public void getActivity(int action) {

        // Any action other than 2 goes to the dial branch, not only one dedicated code.
        if (action == 2) {//点击的是开始更新
            if (mModule.getMust()) {//强更
                Intent intent = new Intent(mContext, UpdateDownloadActivity.class);
                intent.putExtra("content", mModule.getContent());
                intent.putExtra("isMust", mModule.getMust());
                intent.putExtra("http_url", mModule.getHttpUrl());
                ((Activity)mContext).startActivity(intent);
            } else {
                // Only the URL is forwarded; UpdateService picks its own save path and falls back
                // to a default URL when this one is empty.
                Intent intent = new Intent(mContext, UpdateService.class);
                intent.putExtra("http_url", mModule.getHttpUrl());

                // From Android O on, a background start has to go through startForegroundService,
                // and UpdateService answers it by calling startForeground in onStartCommand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mContext.startForegroundService(intent);
                } else {
                    mContext.startService(intent);
                }
            }
        } else { //点击的是电话预约
            // ACTION_DIAL only opens the dialer with the number filled in; the catch keeps the
            // dialog running when no app can handle the intent.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                ((Activity) mContext).startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void destory() {
        // A forced update returns without posting the event, while a null module still posts it.
        if (mModule != null) {
            if (mModule.getMust()) return;
        }
        RxBus.getInstance().send(new UpdateEvent.UpdateDialogDestoryEvent());
    }
}
