/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() call builds a
 * new ProfileMapper with no arguments.
 */
package app.injection.chat;

import dagger.internal.Factory;

public final class ChatSettingsFactory implements Factory<ProfileMapper> {
  public static final ChatSettingsFactory INSTANCE = new ChatSettingsFactory();

  public static ChatSettingsFactory create() {
    return INSTANCE;
  }

  public static ProfileMapper provideInstance() {
    return new ProfileMapper();
  }

  @Override
  public ProfileMapper get() {
    return provideInstance();
  }
}
