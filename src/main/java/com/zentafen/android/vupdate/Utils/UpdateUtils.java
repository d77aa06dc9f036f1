/*
 * Decides whether the installed app needs an update and, if so, broadcasts a RespEvent marked
 * mandatory or optional; otherwise it can toast that the app is current. One
 * checkUpdateForFragment overload compares the numeric version code with bounds from locally
 * stored config. The other compares the version name with bounds from a supplied AppVersion.
 * showUpdateDialog separately starts UpdateDialogActivity with the same three values, and
 * getSpannableString formats download progress text.
 */
package com.zentafen.android.vupdate.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.RespEvent;
import com.zentafen.android.vupdate.View.UpdateDialogActivity;

public class UpdateUtils {

    public static final int UPDATE = 2;
    public static final int DIAL_DRIVER = 3;


    /**
     * 根据本地配置中的版本号检查更新
     */
    public static void checkUpdateForFragment(final Context context, final boolean showToast) {
        Logger.d("TAG", "checkUpdate=======>context = " + context + " showToast =" + showToast);
        if (context == null) {
            return;
        }

        // Integer comparison: code 5 with stable 6 is mandatory, code 6 with stable 6 and latest 8
        // is optional, and code 8 or above falls to the up-to-date branch.
        int currentVersion = YDCommonUtils.getCurrentVersionCode(context);
        ConfigSingleAttribute attribute = AssetsDataManager.getInstance().queryConfigSingleAttribute();

        String upgrade_text = attribute.getUpgrade_text();//更新提示
        String app_stable_version = attribute.getApp_stable_version();//最小版本号
        String app_version = attribute.getApp_version();//最新版本号
        String upgrade_app_url = attribute.getUpgrade_app_url();//更新链接

        // Closes the progress indicator on every path past the null check, before any branch is
        // chosen.
        YDProgress.closeProgress();
        if (currentVersion < BaseTypeUtils.stoi(app_stable_version, 0)) {

            // showToast travels inside the event for whoever handles the broadcast.
            RespEvent event = new RespEvent(showToast,"update");
            event.http_url = upgrade_app_url;
            event.content = upgrade_text;
            event.isMust = true;
            sendUpdateBroadcast(event);

        } else if (currentVersion >= BaseTypeUtils.stoi(app_stable_version, 0) && currentVersion < BaseTypeUtils.stoi(app_version, 0)) {

            RespEvent event = new RespEvent(showToast,"update");
            event.http_url = upgrade_app_url;
            event.content = upgrade_text;
            event.isMust = false;
            sendUpdateBroadcast(event);

        } else {

            // The toast appears only when asked for, so a silent check that finds no update ends
            // with nothing visible.
            if (showToast) {
                YDToastUtils.showToast(context,"当前为最新版本，无需升级");
            }
        }
    }

    private static void sendUpdateBroadcast(RespEvent event) {
        // Sent through the context held by ContextHolder, not the caller's; the RespEvent extra
        // must be Parcelable or Serializable for putExtra to accept it.
        Intent intent = new Intent("com.labelcoffee.client.action.ACTION_SHOW_UPLOAD");
        intent.putExtra("data", event);
        ContextHolder.getContext().sendBroadcast(intent);
    }

    /**
     * 根据AppVersion 显示升级
     */
    public static void checkUpdateForFragment(final Context context, final boolean showToast,AppVersion newAppversion) {
        Logger.d("TAG", "checkUpdate=======>context = " + context + " showToast =" + showToast);
        if (context == null) {
            return;
        }
        // A null AppVersion ends the check before the progress indicator is closed.
        if(newAppversion == null)
            return;
        String currentVersion = YDCommonUtils.getCurrentVersionName(context);

        String upgrade_text = newAppversion.getUpgrade_text();//更新提示
        String min_version = newAppversion.getMin_version();//最小版本号
        String max_version = newAppversion.getMax_version();//最新版本号
        String upgrade_app_url = newAppversion.getUrl();//更新链接
        boolean is_show = newAppversion.is_show();//是否显示升级
        boolean is_force = newAppversion.is_force();//是否强制升级

        // Closed before the is_show check, so an update marked hidden still dismisses the
        // indicator.
        YDProgress.closeProgress();
        if(!is_show)
            return;
        //当前版本小于最小版本时升级
        if(BaseTypeUtils.versionCompare(min_version,currentVersion)){
            RespEvent event = new RespEvent(showToast,"update");
            event.http_url = upgrade_app_url;
            event.content = upgrade_text;
            event.isMust = true;
            sendUpdateBroadcast(event);
        }
        //当前版本大于等于最小版本小于等于最大版本时特殊情况升级
        else if((BaseTypeUtils.versionCompare(currentVersion,min_version)
                && BaseTypeUtils.versionCompare(max_version,currentVersion))
                || currentVersion.equalsIgnoreCase(min_version)){

            RespEvent event = new RespEvent(showToast,"update");
            event.http_url = upgrade_app_url;
            event.content = upgrade_text;

            //自动匹配强制升级和非强制升级的配置
            if(is_force){
                event.isMust = true;
            } else{
                event.isMust = false;
            }
            sendUpdateBroadcast(event);
        } else{
            if (showToast) {
                YDToastUtils.showToast(context,"当前为最新版本，无需升级");
            }
        }
    }

    public static void showUpdateDialog(Context context, String httpUrl, String content, boolean isMust) {
        Intent intent = new Intent();
        // Needed because the context passed in may be a non-Activity context, such as the
        // application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys carry the same three values that the RespEvent fields hold in the checks
        // above.
        intent.putExtra("http_url",httpUrl);
        intent.putExtra("content",content);
        intent.putExtra("isMust",isMust);
        intent.setClass(context, UpdateDialogActivity.class);
        context.startActivity(intent);
    }
    public static SpannableString getSpannableString(Context context , int alreadyDownLoadCount,
                                                      float percent, float totalFileSize){
        // Arguments go in the order count, total size, percent, so the resource's placeholders
        // must follow that order.
        String text = String.format(context.getString(R.string.update_download_info),
                alreadyDownLoadCount, totalFileSize, percent);

        SpannableString styledText = new SpannableString(text);
        // The grey span starts after the count's digits plus five characters, so the string must
        // begin with the count; a count of 1234 gives start 9, colouring from index 9 to the end.
        int startkb = String.valueOf(alreadyDownLoadCount).length() + 5;
        int end = styledText.length();
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cor_888888)),
                startkb,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }


}
