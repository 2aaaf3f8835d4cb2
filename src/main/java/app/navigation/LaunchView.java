/*
 * Screen operations the launch presenter needs: progress, finishing and a context.
 */
package app.navigation;

import android.content.Context;

public interface LaunchView {
    void showLaunchProgress();

    void finish();

    Context getContext();
}
