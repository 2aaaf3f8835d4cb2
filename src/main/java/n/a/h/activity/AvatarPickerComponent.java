/*
 * Injects an AvatarPickerActivity with two services taken from an AppComponent2. A Builder must be
 * given the app component before build, which throws IllegalStateException otherwise. visit then
 * writes both fields through AvatarPickerInjector.
 */
package n.a.h.activity;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.geolocation.LocationHelper;
import app.share.ApiClientProvider;
import n.a.h.activity.listener.AvatarPickerActivity;
import n.a.h.activity.listener.AvatarPickerInjector;

public final class AvatarPickerComponent implements ActivityVisitor {
    private AppComponent2 component;

    private AvatarPickerComponent(final Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        this.component = Builder.getComponent(builder);
    }

    /**
     * Each provision is checked before it is assigned, so a null from the app component throws at
     * injection time instead of leaving a null field. The upload service is set before the
     * location helper.
     */
    private AvatarPickerActivity injectAvatarPicker(final AvatarPickerActivity instance) {
        final ApiClientProvider o = component.getAppSettings();
        Preconditions.checkNotNull(o, "Cannot return null from a non-@Nullable component method");
        AvatarPickerInjector.injectUploadService(instance, o);

        final LocationHelper scope = component.getApiClient();
        Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable component method");
        AvatarPickerInjector.injectScope(instance, scope);
        return instance;
    }

    @Override
    public void visit(final AvatarPickerActivity activity) {
        injectAvatarPicker(activity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent2 component;

        public ActivityVisitor build() {
            if (component == null)
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");

            return new AvatarPickerComponent(this);
        }

        /**
         * Rejects null at once, so build reports a missing component only when this method was
         * never called.
         */
        public Builder setComponent(AppComponent2 component) {
            component = Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public static AppComponent2 getComponent(Builder builder) {
            return builder.component;
        }
    }
}
