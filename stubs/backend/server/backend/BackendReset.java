package backend;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Starts each Robolectric test with an empty backend (src/test/resources/META-INF/services names it). */
public class BackendReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Backend.INSTANCE.reset();
    }
}
