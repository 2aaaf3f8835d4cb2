/*
 * Decides where the app goes after the launch screen. start waits one second on an io thread,
 * fetches remote config, then on the main thread calls route, which picks one Navigator
 * destination and finishes the view. setNavigator must be called before that delay ends, since
 * route uses the navigator field directly.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.branch.referral.Branch;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import n.a.h.v.remoteconfig.RemoteConfigManager;
import app.share.TutorialPrefs;
import app.util.ext.EmailValidator;

import timber.log.Timber;

public class LaunchPresenterImpl implements LaunchPresenter {

    public LaunchView view;
    public Navigator navigator;
    public Context context;


    /**
     * The context is taken once from the view and reused for remote config and preference reads.
     */
    public LaunchPresenterImpl(LaunchView launchView) {
        view = launchView;
        context = view.getContext();
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void start(final Intent intent) {
        // If the timer or the fetch errors, doOnComplete never fires, so no routing happens and
        // Timber only logs the error.
        Completable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .andThen(RemoteConfigManager.fetchRemoteConfig(FirebaseRemoteConfig.getInstance(), context))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> route(intent))
                .subscribe(()->{}, Timber::e);
    }

    @Override
    public void initBranch(Activity activity) {
        // Branch starts only for intents carrying data; the callback just logs the referring
        // params or the error message.
        if (activity.getIntent() != null  && activity.getIntent().getData() != null) {
            Branch.getInstance().initSession((referringParams, error) -> {
                if (error == null) {
                    Timber.tag("LogUsersAndroid").d("Branch SDK: %s", referringParams.toString());
                } else {
                    Timber.tag("LogUsersAndroid").d("Branch SDK: %s", error.getMessage());
                }
            }, activity.getIntent().getData(), activity);
        }
    }

    /**
     * Order sets priority: a required update overrides all, VIEW intents skip the onboarding
     * check, and the U extra counts only after onboarding. Example: a VIEW intent before
     * onboarding opens main with that intent.
     */
    public final void route(Intent intent) {
        view.showLaunchProgress();
        if (isUpdateRequired()) {
            navigator.openUpgrade();
        }else if(intent!=null && TextUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            navigator.openMainWithIntent(intent);
        }else if (!isOnboardingCompleted()) {
            navigator.openOnBoarding();
        }else if(intent!=null && intent.getExtras()!=null && !TextUtils.isEmpty(intent.getExtras().getString("U"))){
            navigator.openMainWithUrl(intent.getExtras().getString("U"));
        } else {
            navigator.openMain();
        }
        view.finish();
    }

    public final boolean isOnboardingCompleted() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return TutorialPrefs.INSTANCE.isTutorialShown(preferences);
    }

    // Compares this build's version with the minimum version from remote config
    public boolean isUpdateRequired() {
        // True only when compareVersions returns -1 for the fixed build version against the remote
        // minimum.
        return EmailValidator.compareVersions("8.13.5", RemoteConfigManager.getUpgradeMinimumVersion()) == -1;
    }
}
