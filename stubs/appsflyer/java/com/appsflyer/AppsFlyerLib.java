// Stand-in for the AppsFlyer SDK (attribution service, not rebuilt): the 4.x calls of MainApplication, AnalyticsTracker and DeviceTokenManager; it records nothing remote.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void enableUninstallTracking(String gcmProjectNumber) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void setCustomerUserId(String customerUserId) {
    }

    public void startTracking(Application application) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
