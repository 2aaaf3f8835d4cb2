/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() call builds a
 * new ProfileAvatarImageMapper with no arguments.
 */
package app.injection.chat;

import dagger.internal.Factory;

public final class ChatFactory implements Factory<ProfileAvatarImageMapper> {
  public static final ChatFactory INSTANCE = new ChatFactory();

  public static ChatFactory create() {
    return INSTANCE;
  }

  public static ProfileAvatarImageMapper provideInstance() {
    return new ProfileAvatarImageMapper();
  }

  @Override
  public ProfileAvatarImageMapper get() {
    return provideInstance();
  }
}
