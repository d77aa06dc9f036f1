// Stand-in for the Tinker hot-patch installer. Patches cannot be merged or loaded in this runtime,
// so a received patch is reported as failed to the app's result service (the service in the
// manifest that extends DefaultTinkerResultService).
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

public class TinkerInstaller {

    private static final String TAG = "Tinker.TinkerInstaller";

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        PatchResult result = new PatchResult();
        result.isSuccess = false;
        result.rawPatchFilePath = patchLocation;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return;
            }
            for (ServiceInfo service : info.services) {
                if (DefaultTinkerResultService.class.isAssignableFrom(context.getClassLoader().loadClass(service.name))) {
                    context.startService(new Intent().setClassName(context, service.name)
                            .putExtra(DefaultTinkerResultService.RESULT_EXTRA, result));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.e(TAG, "no result service for patch " + patchLocation, e);
        }
    }
}
