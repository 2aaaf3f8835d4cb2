/*
 * Provides a TextTransformer taken from AppConfig.getStrings() through a singleton factory; get()
 * calls provide(), which calls provideNonNull, and a null value throws a NullPointerException with
 * the given message.
 */
package app.di2;

import app.web.config.TextTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewEventProvider implements Factory<TextTransformer> {
  public static final WebViewEventProvider instance = new WebViewEventProvider();

  public static TextTransformer provideNonNull() {
    return Preconditions.checkNotNull(AppConfig.getStrings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TextTransformer provide() {
    return provideNonNull();
  }

  public TextTransformer get() {
    return provide();
  }

  public static WebViewEventProvider getInstance() {
    return instance;
  }
}
