/*
 * Dagger factory that supplies a ContextService built from the Context its provider returns; get()
 * delegates to the static provideContextService, so every call creates a new ContextService.
 */
package analytics;

import android.content.Context;

import app.share.ContextService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ContextService> {
    public final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    /**
     * The provider is queried on each call, so the Context used is whatever the provider returns
     * now, not one captured when the factory was built.
     */
    public static ContextService provideContextService(Provider<Context> contextProvider) {
        return new ContextService(contextProvider.get());
    }

    @Override
    public ContextService get() {
        return provideContextService(contextProvider);
    }
}
