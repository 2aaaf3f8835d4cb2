/*
 * Measures an app session from the first activity resume until the last resumed activity stops,
 * then reports it to the data service with device and user details. Only onActivityResumed and
 * onActivityStopped act; the other callbacks do nothing. State shared across the callbacks is the
 * list of resumed activities, the session start time, and a flag that is set after the first
 * report so that later reports send 1 instead of 0.
 */
package app.share;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.data.api.DataServiceProvider;
import app.launcher.state.UserSession;

import java.util.ArrayList;
import java.util.Date;

import net.wellavik.launcher.commons.legacycode.api.models.Device;
import net.wellavik.launcher.commons.legacycode.api.models.Result;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;
public class SessionTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities resumed and not yet stopped, with no duplicates; an empty list means no screen is
     * in the foreground.
     */
    public ArrayList<Activity> resumedActivities = new ArrayList<>();

    /**
     * Null until a session starts, and reset to null after each report.
     */
    public Date sessionStartTime = null;

    public Boolean sessionTracked = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        Timber.tag("LauncherUsersAndroid").d("onActivityResumed: %s", activity.getLocalClassName());

        // The start is set only when none is pending. For example, if the last activity stops with
        // no signed-in user, no report is sent, and the old start time carries into the next
        // session.
        if (resumedActivities.size() == 0 && sessionStartTime == null) {
            sessionStartTime = new Date();
        }

        // Guards against a repeated resume adding the same activity twice.
        if (!resumedActivities.contains(activity)) {
            resumedActivities.add(activity);
        }

        Timber.tag("LauncherUsersAndroid").d("onActivityResumed: %d", resumedActivities.size());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        Timber.tag("LauncherUsersAndroid").d("onActivityStopped: %s", activity.getLocalClassName());

        if (resumedActivities.size() > 0) {
            for (int i = 0; i < resumedActivities.size(); i++) {
                if (resumedActivities.get(i).equals(activity)) {
                    resumedActivities.remove(activity);
                    break;
                }
            }

            Timber.tag("LauncherUsersAndroid").d("onActivityStopped: %d", resumedActivities.size());

            UserSession userSession = UserSession.getInstance();
            // Reports only when the last activity has stopped and the user has a custom user id.
            if (resumedActivities.size() == 0 &&
                        userSession.getUser() != null &&
                        userSession.getUser().getIdCustomUser() != null) {
                Timber.tag("LauncherUsersAndroid").d("Track app session: App Goes To Background");
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                // The token is null when nothing is stored under this key.
                String sharedPreferencesToken = sp.getString("sharedPreferencesToken", null);
                // Times are sent as whole seconds since the epoch; for example, a start at
                // 1,700,000,123,456 ms is sent as 1,700,000,123.
                DataServiceProvider.getInstance().getDataService().trackAppSession(sharedPreferencesToken, "8.13.5",
                        userSession.getUser().getIdCustomUser(), sessionTracked ? 1 : 0, "Android",
                        Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL,
                        Integer.valueOf(userSession.getUser().getUserId()), sessionStartTime.getTime() / 1000, new Date().getTime() / 1000, new Callback<Result<Device>>() {
                    @Override
                    public void success(Result<Device> deviceResult, Response response) {
                        Timber.tag("LauncherUsersAndroid").i("trackAppSession success");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.tag("LauncherUsersAndroid").e(error, "trackAppSession failure");
                    }
                });

                // Resets and marks the session as tracked right after sending, without waiting for
                // the asynchronous result, so a failed report is not retried.
                sessionStartTime = null;
                sessionTracked = true;
            }
        }
    }
}
