package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import i.a.b.c_2;
import i.b.b;

import java.util.concurrent.TimeUnit;

import n.a.h.v.remoteconfig.RemoteConfigManager;
import app.share.TutorialPrefs;
import app.util.ext.EmailValidator;

import v.a.a;

public class LaunchPresenterImpl implements LaunchPresenter {

    public LaunchView view;
    public Navigator navigator;
    public Context context;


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
        // route reads remote config through isUpdateRequired, so it is chained after the fetch
        // instead of being called directly.
        b.o(1, TimeUnit.SECONDS)
                .n(i.b.h0.a.b())
                .h(i.b.z.b.a.a())
                .c(RemoteConfigManager.fetchRemoteConfig(f.h.b.y.a.g(), context))
                .e(() -> route(intent))
                .l(()->{}, a::d);
    }

    @Override
    public void initBranch(Activity activity) {
        // Launches without a data URI skip this call entirely.
        if (activity.getIntent() != null  && activity.getIntent().getData() != null) {
            c_2.U().f0((referringParams, error) -> {
                if (error == null) {
                    a.g("LogUsersAndroid").a("Branch SDK: %s", referringParams.toString());
                } else {
                    a.g("LogUsersAndroid").a("Branch SDK: %s", error.a());
                }
            }, activity.getIntent().getData(), activity);
        }
    }

    /**
     * Order matters: a required update beats everything, deep links beat onboarding, and the "U"
     * extra applies only after onboarding.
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
        // Runs after every branch, so exactly one navigation call precedes finish.
        view.finish();
    }

    public final boolean isOnboardingCompleted() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return TutorialPrefs.INSTANCE.isTutorialShown(preferences);
    }

    // Compares this build's version with the minimum version from remote config
    public boolean isUpdateRequired() {
        // Only a result of exactly -1 opens the upgrade screen; any other value routes normally.
        return EmailValidator.compareVersions("8.13.5", RemoteConfigManager.getUpgradeMinimumVersion()) == -1;
    }
}
