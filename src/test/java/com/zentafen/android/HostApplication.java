package com.zentafen.android;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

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
        embeddedActivities();
        rawSounds();
        super.onCreate();
    }

    /**
     * A phone plays the app's raw sounds; Robolectric's player has no decoder and opens only the
     * sources it is told of, so each res/raw sound is made known to it (as a short sound), and any other
     * source the app hands it (the streams and tracks the backend names) plays as an hour of sound.
     */
    private void rawSounds() {
        for (Field raw : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + getPackageName()
                        + "/" + raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(1000, 0));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /**
     * A phone starts the tab pages of an ActivityGroup (LocalActivityManager) as children whose
     * getParent() is the group. Robolectric's ActivityThread has no system context for the SDK
     * sandbox check of that start, and its shadow answers getParent() from a field of its own,
     * so both are handed on here as the platform does.
     */
    private void embeddedActivities() {
        try {
            Field flagsField = com.android.sdksandbox.flags.Flags.class.getDeclaredField("FEATURE_FLAGS");
            flagsField.setAccessible(true);
            FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl((FeatureFlags) flagsField.get(null));
            flags.setFlag(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
            flagsField.set(null, flags);
            Field parentField = Activity.class.getDeclaredField("mParent");
            parentField.setAccessible(true);
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPreCreated(Activity activity, Bundle state) {
                    try {
                        if (parentField.get(activity) != null) {
                            shadowOf(activity).setParent((Activity) parentField.get(activity));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
