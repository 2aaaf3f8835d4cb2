/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() or
 * provideInstance() call builds a new ProfileCoverImageMapper.
 */
package app.injection.chat;

import dagger.internal.Factory;

public final class ChatHelperFactory implements Factory<ProfileCoverImageMapper> {
  public static final ChatHelperFactory INSTANCE = new ChatHelperFactory();

  public static ChatHelperFactory create() {
    return INSTANCE;
  }

  public static ProfileCoverImageMapper provideInstance() {
    return new ProfileCoverImageMapper();
  }

  @Override
  public ProfileCoverImageMapper get() {
    return provideInstance();
  }
}
