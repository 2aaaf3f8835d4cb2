package backend;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Points the app at the backend stand-in, as a setting: a Robolectric shadow of PreferenceManager, named in
 * src/test/resources/robolectric.properties ("shadows=backend.BackendSettings"), so that it applies to every
 * test and to the start command. When an app first opens its default SharedPreferences (MainApplication's
 * PreferenceReader, early in onCreate, before the core and tools URLs are built), it starts the backend and
 * writes the domains that ApiEnvironment reads (App$Domain, App$DomainApiBp, App$DomainApi, App$DomainWeb,
 * App$DomainMobile), as DomainSettingsDialog would. Domains already set stay.
 * (Robolectric creates the app's data folder after its TestEnvironmentLifecyclePlugins run, so they
 * cannot write these preferences themselves.)
 */
@Implements(PreferenceManager.class)
public class BackendSettings {

    @Implementation
    protected static SharedPreferences getDefaultSharedPreferences(Context context) {
        SharedPreferences preferences = reflector(PreferenceManagerReflector.class).getDefaultSharedPreferences(context);
        if (!preferences.contains("App$DomainApiBp")) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, String> setting : Backend.INSTANCE.start().getSettings().entrySet()) {
                editor.putString(setting.getKey(), setting.getValue());
            }
            editor.commit();
        }
        return preferences;
    }

    @ForType(PreferenceManager.class)
    interface PreferenceManagerReflector {
        @Static
        @Direct
        SharedPreferences getDefaultSharedPreferences(Context context);
    }
}
