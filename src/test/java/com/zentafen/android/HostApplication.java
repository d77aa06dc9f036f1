package com.zentafen.android;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, set in robolectric.properties: an installed app carries its
 * signing certificate, and Robolectric's package has none, so the host signs it with a test
 * certificate before ZentafenApplication starts. Everything else is the app's own onCreate.
 */
public class HostApplication extends ZentafenApplication {

    @Override
    public void onCreate() {
        try (InputStream in = HostApplication.class.getResourceAsStream("/host-signing.der")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
            info.signatures = new Signature[]{new Signature(bytes.toByteArray())};
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
