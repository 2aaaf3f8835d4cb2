/*
 * Supplies a ProviderSource to a Dagger graph by handing a base URL, an API key, a header map,
 * connection options and an HTTP logging interceptor to ApiFactory.createPlainClient. Every get()
 * call reads fresh values from the five stored providers and asks the module for a new client. Any
 * reuse of one client depends on how the graph wraps this factory. The static create, proxy and
 * provide methods let callers build the factory or produce a client without keeping an instance.
 */
package app.di.providers2;

import java.util.Map;

import app.web.config.ConnectionTypeSource;
import app.web.config.ProviderSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientProvider implements Factory<ProviderSource> {
  public final ApiFactory module;

  public final Provider<String> baseUrlProvider;

  public final Provider<String> apiKeyProvider;

  public final Provider<Map<String, String>> headersProvider;

  public final Provider<ConnectionTypeSource> optionsProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider;

  public ApiClientProvider(ApiFactory module, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<Map<String, String>> headersProvider,
      Provider<ConnectionTypeSource> optionsProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.headersProvider = headersProvider;
    this.optionsProvider = optionsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ApiClientProvider create(ApiFactory module, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<Map<String, String>> headersProvider,
      Provider<ConnectionTypeSource> optionsProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    return new ApiClientProvider(module, baseUrlProvider, apiKeyProvider, headersProvider, optionsProvider, loggerProvider);
  }

  /**
   * Calls get() on each provider once, left to right in argument order, before delegating. If a
   * provider throws, createPlainClient never runs.
   */
  public static ProviderSource proxyProvideApiClient(ApiFactory instance,
      Provider<String> baseUrl, Provider<String> apiKey, Provider<Map<String, String>> headers,
      Provider<ConnectionTypeSource> options, Provider<okhttp3.logging.HttpLoggingInterceptor> logger) {
    return provideApiClient(instance, baseUrl.get(), apiKey.get(), headers.get(), options.get(), logger.get());
  }

  public static ProviderSource provideApiClient(ApiFactory instance, String baseUrl, String apiKey,
      Map<String, String> headers, ConnectionTypeSource options, okhttp3.logging.HttpLoggingInterceptor logger) {
    // checkNotNull turns a null client from createPlainClient into a NullPointerException carrying
    // this message, so no caller receives null.
    return Preconditions.checkNotNull(instance.createPlainClient(baseUrl, apiKey, headers, options, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProviderSource get() {
    return proxyProvideApiClient(module, baseUrlProvider, apiKeyProvider, headersProvider, optionsProvider, loggerProvider);
  }
}
