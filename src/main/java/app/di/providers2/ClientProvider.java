/*
 * Supplies a ProviderSource through ApiFactory.createCookieClient, which takes a TextTransformer
 * and a user-agent string on top of the plain client's inputs. On each get() it resolves all seven
 * providers and passes their values in a fixed order: configuration, base URL, API key, user
 * agent, headers, options, logger. Three of the inputs are Provider<String>, so only the argument
 * position in the constructor and in create decides which string becomes which. Swapping
 * baseUrlProvider, apiKeyProvider and userAgentProvider still compiles but builds the client from
 * the wrong values.
 */
package app.di.providers2;

import java.util.Map;

import app.web.config.ConnectionTypeSource;
import app.web.config.ProviderSource;
import app.web.config.TextTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider implements Factory<ProviderSource> {
  public final ApiFactory module;

  public final Provider<TextTransformer> configurationProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<String> apiKeyProvider;

  public final Provider<String> userAgentProvider;

  public final Provider<Map<String, String>> headersProvider;

  public final Provider<ConnectionTypeSource> optionsProvider;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider;

  public ClientProvider(ApiFactory module, Provider<TextTransformer> configurationProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider,
      Provider<String> userAgentProvider, Provider<Map<String, String>> headersProvider,
      Provider<ConnectionTypeSource> optionsProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.userAgentProvider = userAgentProvider;
    this.headersProvider = headersProvider;
    this.optionsProvider = optionsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ClientProvider create(ApiFactory module,
      Provider<TextTransformer> configurationProvider, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<String> userAgentProvider,
      Provider<Map<String, String>> headersProvider,
      Provider<ConnectionTypeSource> optionsProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggerProvider) {
    return new ClientProvider(module, configurationProvider, baseUrlProvider, apiKeyProvider, userAgentProvider, headersProvider, optionsProvider, loggerProvider);
  }

  /**
   * Each provider's get() runs exactly once and left to right, so any side effects in the
   * providers happen in the order configuration, URL, key, user agent, headers, options, logger.
   */
  public static ProviderSource proxyProvideClient(ApiFactory instance,
      Provider<TextTransformer> configuration, Provider<String> baseUrl, Provider<String> apiKey,
      Provider<String> userAgent, Provider<Map<String, String>> headers,
      Provider<ConnectionTypeSource> options, Provider<okhttp3.logging.HttpLoggingInterceptor> logger) {
    return provideClient(instance, configuration.get(), baseUrl.get(), apiKey.get(), userAgent.get(), headers.get(), options.get(), logger.get());
  }

  public static ProviderSource provideClient(ApiFactory instance, TextTransformer configuration,
      String baseUrl, String apiKey, String userAgent, Map<String, String> headers,
      ConnectionTypeSource options, okhttp3.logging.HttpLoggingInterceptor logger) {
    // A null client from createCookieClient fails here with a NullPointerException instead of
    // reaching code that injects ProviderSource.
    return Preconditions.checkNotNull(instance.createCookieClient(configuration, baseUrl, apiKey, userAgent, headers, options, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProviderSource get() {
    return proxyProvideClient(module, configurationProvider, baseUrlProvider, apiKeyProvider, userAgentProvider, headersProvider, optionsProvider, loggerProvider);
  }
}
