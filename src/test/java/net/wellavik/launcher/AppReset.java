package net.wellavik.launcher;

import android.os.Looper;
import android.provider.Settings;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.lang.reflect.Field;
import java.util.Map;
import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each Robolectric test opens a new MainApplication (the manifest's), whose onCreate starts Koin and the push
 * FirebaseApp once per process: the test before's are let go first (src/test/resources/META-INF/services names it).
 */
public class AppReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stop();
        // The remote config stand-in lives as long as the process: values a test turned on are let go.
        try {
            Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
            values.setAccessible(true);
            ((Map<?, ?>) values.get(FirebaseRemoteConfig.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A device has an ANDROID_ID (the app sends it in its headers); Robolectric's settings hold none.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The first test of a sandbox has no main looper yet, which FirebaseApp needs, and no FirebaseApp either.
        if (Looper.getMainLooper() != null) {
            FirebaseApp.clearInstancesForTest();
        }
    }
}
