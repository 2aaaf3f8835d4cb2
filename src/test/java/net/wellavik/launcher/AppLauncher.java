package net.wellavik.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (`mvn -q test-compile exec:exec`, README): runs AppScreen, which opens the app from its
 * launcher activity under Robolectric, outside surefire. Arguments: the screenshot file, then "true" for a
 * first run (no onboarding done yet).
 */
public final class AppLauncher {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("screenshot", args[0]);
        if (args.length > 1) System.setProperty("firstRun", args[1]);
        Result result = new JUnitCore().run(AppScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
