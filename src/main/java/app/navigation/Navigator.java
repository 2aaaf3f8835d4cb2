/*
 * Destinations the launch presenter can route to, one start call each.
 */
package app.navigation;

import android.content.Intent;

public interface Navigator {
    void openMain();

    void openOnBoarding();

    void openUpgrade();

    void openMainWithUrl(String url);

    void openMainWithIntent(Intent inputIntent);
}
