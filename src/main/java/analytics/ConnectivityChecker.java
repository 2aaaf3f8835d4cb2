package analytics;

import android.content.Context;

public class ConnectivityChecker {
    /**
     * Calls n_2.A with the context only when n_2.u() returns false.
     */
    public static void checkConnectivity(Context context) {
        if (!f.f.n_2.u()) {
            f.f.n_2.A(context);
        }
    }
}
