/*
 * Runs a review prompt whose view supplies the Context and is closed when the prompt ends.
 * sendReview notifies the optional listener on every call. Only the first call records the review
 * as done in preferences. For a non-empty comment that first call also fires a submit tracking
 * script and posts the comment to the data service, with vendor, user, app version, OS version,
 * device name and device token, closing the view whether the request succeeds or fails. An empty
 * comment closes the view at once. skipReview fires a no-thanks script, notifies the listener and
 * closes the view.
 */
package app.rating.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.core.environment.DeviceInfo;
import app.data.api.DataServiceProvider;
import n.a.h.v.format.DeviceUtils;
import n.a.h.v.format.PreferencesUtils;
import app.launcher.state.UserSession;
import app.review.config.ReviewConfig;
import app.tracking.AnalyticsTracker;

import net.wellavik.launcher.commons.legacycode.api.DataService;
import net.wellavik.launcher.commons.legacycode.api.models.Result;
import net.wellavik.launcher.commons.legacycode.api.models.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReviewPresenter {

    private ReviewView view;
    private Context context;

    private String vendorId;

    private ReviewListener listener;
    /**
     * Set on the first sendReview call before any other work and never reset, so later calls, for
     * example a second tap while the request is pending, only reach the listener.
     */
    private boolean sent = false;

    private AnalyticsTracker tracker;

    public ReviewPresenter(ReviewView view, String vendorId, AnalyticsTracker tracker) {
        this.view = view;
        this.context = view.getViewContext();
        this.vendorId = vendorId;
        this.tracker = tracker;
    }

    /**
     * Falls back to "0" when no user is logged in; otherwise returns the numeric id as text, so 42
     * becomes "42".
     */
    private String getUserId (){
        String userId = "0";

        User user = UserSession.getInstance().getUser();

        if (user != null){
            userId = String.valueOf(user.getUserId());
        }

        return userId;
    }

    /**
     * A user whose token is null or empty falls through to the stored preference. The result is
     * never null: an absent token becomes an empty string.
     */
    private String getDeviceToken() {
        User user = UserSession.getInstance().getUser();
        String deviceToken = null;
        if (user != null && !TextUtils.isEmpty(user.getDeviceToken())) {
            deviceToken = user.getDeviceToken();
        } else {
            SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            deviceToken = mSharedPreferences.getString("sharedPreferencesToken", null);
        }
        return (!TextUtils.isEmpty(deviceToken) ? deviceToken : "");
    }

    public void sendReview(String comment) {
        if (listener != null) {
            listener.onSubmitted();
        }

        if (!sent) {
            sent = true;

            // Written before the comment is checked, so an empty submission also counts as done.
            PreferencesUtils.putString(context, ReviewConfig.INSTANCE.getHasDoneReviewKey(), "X");

            if (!TextUtils.isEmpty(comment)) {
                String att = "d-mobile_app+s-app_review+o-feedback+i-submit";
                tracker.runScript("ga_trackEventAll('Reviews', 'a-click', '" + att + "', 0, 1);");

                String board = (DeviceUtils.getDeviceName());
                board = TextUtils.isEmpty(board) ? "" : board;

                String version = DeviceInfo.getAppVersion(context);
                version = TextUtils.isEmpty(version) ? "" : version;

                DataService service = DataServiceProvider.getInstance().getDataService();

                service.sendReview(vendorId == null ? "1" : vendorId, comment, getUserId(), version,
                        Build.VERSION.RELEASE, board, getDeviceToken(),
                        new Callback<Result>() {
                    @Override
                    public void success(Result setting, Response response) {

                        // Both callbacks close the view without reading the result, so a failed
                        // send closes the dialog just as a success does.
                        view.dismiss();

                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {

                        view.dismiss();
                    }
                });

            } else {

                view.dismiss();
            }
        }
    }

    public void skipReview() {
        String att = "d-mobile_app+s-app_review+o-feedback+i-no_thanks";
        tracker.runScript("ga_trackEventAll('Reviews', 'a-click', '" + att + "', 0, 1);");

        if (listener != null) {
            listener.onSkipped();
        }

        view.dismiss();
    }

    public void setListener(ReviewListener listener) {
        this.listener = listener;
    }

    public interface ReviewListener {

        void onSkipped();

        void onSubmitted();
    }
}
