/*
 * Hand-written Dagger-style component that fills an OnBoardingActivity's fields. The Builder needs
 * an AppComponent2 dependency, and build throws IllegalStateException without one; if no
 * OnboardingRepositoryModule was given, it creates a default one. initialize wraps the module
 * factory in DoubleCheck, so every inject through one component gets the same ShakeManager. Each
 * inject also takes the session cache and preference store from the app component, failing fast if
 * either is null, and sets a new FacebookLoginHelper.
 */
package app.onboarding.di;

import app.di2.AppComponent2;
import app.shake.ShakeManager;
import app.share.FacebookLoginHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.wellavik.launcher.presentation.screens.onboarding.OnBoardingActivity;

public final class OnboardingComponent implements OnBoardingActivityInjector {
  /**
   * Memoized by DoubleCheck: the module is asked for a repository on the first get only, and later
   * gets return that instance.
   */
  public Provider<ShakeManager> repositoryProvider;

  private AppComponent2 appComponent;

  private OnboardingComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OnBoardingActivity activity) {
    injectActivity(activity);
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.dependency;

    this.repositoryProvider =
            DoubleCheck.provider(OnboardingModuleProvider.create(builder.module));

  }

  private OnBoardingActivity injectActivity(OnBoardingActivity instance) {
    // checkNotNull throws NullPointerException with this message when the app component returns
    // null, so injection stops before any field is set.
    OnboardingInjector.setTracker(instance, Preconditions.checkNotNull(appComponent.getSessionCache(),
            "Cannot return null from a non-@Nullable component method"));
    OnboardingInjector.setRepository(instance, repositoryProvider.get());
    OnboardingInjector.setConfig(instance, Preconditions.checkNotNull(appComponent.getPreferenceStore(),
            "Cannot return null from a non-@Nullable component method"));
    // A new helper is built on every injection, unlike the repository, which is shared through the
    // provider.
    OnboardingInjector.setLoginHelper(instance, new FacebookLoginHelper());
    return instance;
  }

  public static final class Builder {
    private OnboardingRepositoryModule module;

    private AppComponent2 dependency;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new instance, but the AppComponent2 dependency must
     * have been set through setDependency first.
     */
    public OnBoardingActivityInjector build() {
      if (module == null) {
        this.module = new OnboardingRepositoryModule();
      }
      if (dependency == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new OnboardingComponent(this);
    }

    public Builder setDependency(AppComponent2 dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

  }
}
