package com.zentafen.android.tinker;

import android.util.Log;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.commonutils.Utils.AppInfoUtils;
import com.zentafen.android.config.rxbus.RxBusHelper;

import java.io.File;

/**
 * optional, you can just use DefaultTinkerResultService
 *
 * 补丁合成安装后的回调service
 */
public class SampleResultService extends DefaultTinkerResultService {
    /**
     * you can restart your process through service or broadcast
     * when a patch for is successful
     */
    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e("Tinker.SampleResultService", "SampleResultService received null result!!!!");
            RxBusHelper.getInstance().post("tinker_resp","fail");
            return;
        }
        TinkerLog.i("Tinker.SampleResultService", "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        if (result.isSuccess) {
            Log.e("Tinker.SampleResultService", "补丁加载成功，请重启");

            CommonDataRealm.getInstance().setPatchJarSuccess(AppInfoUtils.getAppCode(getApplicationContext()));
            //delete patch file
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            //通知tinker  合成成功，并保证在后台时重启app
            RxBusHelper.getInstance().post("tinker_resp","success");

            if (checkIfNeedKill(result)) {
                if (PatchUtils.isBackground()) {
                    TinkerLog.i("Tinker.SampleResultService", "it is in background, just restart process");
                    restartProcess();
                } else {
                    //we can wait process at background, such as onAppBackground
                    //or we can restart when the screen off
                    TinkerLog.i("Tinker.SampleResultService", "tinker wait screen to restart process");
                    new PatchUtils.ScreenState(getApplicationContext(),new PatchUtils.ScreenState.OnScreenOffListener() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.SampleResultService", "I have already install the newly patch version!");
            }
        }else {
            RxBusHelper.getInstance().post("tinker_resp","fail");
            Log.e("Tinker.SampleResultService", "补丁加载失败");
        }
    }

   //你可以添加自己的条件，或者在合适的时候杀，确保阅读体验

    private void restartProcess() {
        TinkerLog.i("Tinker.SampleResultService", "app is background now, i can kill quietly");
        //you can send service or broadcast intent to restart your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
