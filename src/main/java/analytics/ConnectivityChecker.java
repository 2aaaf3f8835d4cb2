package analytics;

import android.content.Context;

public class ConnectivityChecker {
    /**
     * Initialises the Facebook SDK with the context unless it already is.
     */
    public static void checkConnectivity(Context context) {
        if (!com.facebook.FacebookSdk.isInitialized()) {
            com.facebook.FacebookSdk.sdkInitialize(context);
        }
    }
}
