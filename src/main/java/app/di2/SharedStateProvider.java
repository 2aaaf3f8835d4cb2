/*
 * Provides a ChatStatusListener through a shared singleton factory; get(), provide() and
 * provideNonNull chain down to ServiceLocator.provideAnalytics(), whose result must be non-null or
 * a NullPointerException with the given message is thrown.
 */
package app.di2;

import app.chat.status.ChatStatusListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedStateProvider implements Factory<ChatStatusListener> {
  public static final SharedStateProvider instance = new SharedStateProvider();

  public static ChatStatusListener provideNonNull() {
    return Preconditions.checkNotNull(ServiceLocator.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatStatusListener provide() {
    return provideNonNull();
  }

  public ChatStatusListener get() {
    return provide();
  }

  public static SharedStateProvider getInstance() {
    return instance;
  }
}
