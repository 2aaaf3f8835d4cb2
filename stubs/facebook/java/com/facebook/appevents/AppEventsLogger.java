// Stand-in for the Facebook SDK (analytics service, not rebuilt): the event calls of AnalyticsTracker and FacebookLoginHelper; it records nothing remote.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void flush() {
    }
}
