/*
 * A hand-written component that, on each card selection, fetches the AnalyticsTracker from the
 * stored AppComponent2 and sets it on the VendorCardBinder through VendorCardListenerSetter.
 * Builder requires the AppComponent2 before build. setPresenter rejects null, and build throws
 * IllegalStateException when none was set.
 */
package app.vendors.list2;

import dagger.internal.Preconditions;

import app.di2.AppComponent2;
import app.tracking.AnalyticsTracker;

public final class ProvidersComponent implements SelectionListener {
    public AppComponent2 presenter;

    public ProvidersComponent(Builder builder) {
        this.initPresenter(builder);
    }

    public final void initPresenter(final Builder builder) {
        presenter = builder.presenter;
    }

    @Override
    public void onSelected(VendorCardBinder card) {
        injectCard(card);
    }

    public final VendorCardBinder injectCard(VendorCardBinder card) {
        // A null session cache makes checkNotNull throw with this message instead of passing null
        // on.
        AnalyticsTracker eventTracker = Preconditions.checkNotNull(presenter.getSessionCache(), "Cannot return null from a non-@Nullable component method");
        VendorCardListenerSetter.setListener(card, eventTracker);
        return card;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AppComponent2 presenter;

        public Builder() {
        }

        public Builder setPresenter(AppComponent2 presenter) {
            this.presenter = Preconditions.checkNotNull(presenter);
            return this;
        }

        public SelectionListener build() {
            if (presenter == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ProvidersComponent(this);
        }
    }
}
