/*
 * Builds a component that fills a WebViewFragment's dependencies from an AppComponent2. The
 * Builder must receive the AppComponent2 before build(), and the constructor copies it into this
 * component. Each onFilterSelected call hands the fragment to injectMembers, which reads the push
 * config, session cache and api client from the AppComponent2, turns the push config into a
 * bridge, and writes all four values onto the fragment through LocationInjector.
 */
package app.geolocation;

import app.di2.AppComponent2;
import app.webbridge.DefaultWebAppBridge;
import app.webbridge.WebAppBridgeFactory;
import app.share.WebViewHeightHelper;

public final class DaggerLocationComponent implements FilterChangeListener {
  public AppComponent2 appComponent;

  public DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call passes the component's push config to WebAppBridgeFactory.createBridge; a null push
   * config throws NullPointerException with the given message.
   */
  public final DefaultWebAppBridge provideLocationHelper() {
    return WebAppBridgeFactory
        .createBridge(dagger.internal.Preconditions.checkNotNull(appComponent.getPushConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  public final void initialize(Builder builder) {
    this.appComponent = builder.getAppComponent(builder);
  }

  @Override
  public void onFilterSelected(WebViewFragment webFragment) {
    injectMembers(webFragment);
  }

  /**
   * Each injector writes a separate field, so their order doesn't matter; the height helper is
   * created anew on every call rather than taken from the component.
   */
  public final WebViewFragment injectMembers(WebViewFragment instance) {
    LocationInjector.injectFlow(instance, provideLocationHelper());
    LocationInjector
        .injectDataCache(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSessionCache(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector
        .injectNavigator(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApiClient(), "Cannot return null from a non-@Nullable component method"));
    LocationInjector.injectAnalytics(instance, new WebViewHeightHelper());
    return instance;
  }

  public static final class Builder {
    public AppComponent2 appComponent;

    public Builder() {
    }

    public static AppComponent2 getAppComponent(Builder builder1) {
      return builder1.appComponent;
    }

    public Builder setAppComponent(AppComponent2 appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public FilterChangeListener build() {
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }
  }
}
