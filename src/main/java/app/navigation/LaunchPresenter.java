/*
 * Launch screen presenter contract: navigator wiring, startup routing and Branch session setup.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

public interface LaunchPresenter {
    void setNavigator(Navigator navigator);

    void start(Intent intent);

    void initBranch(Activity activity);
}
