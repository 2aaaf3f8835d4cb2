/*
 * Dagger factory that builds an AvatarImageUpdater from a ProfileApi and a
 * ProfileAvatarImageMapper. Each get() call reads both providers again and passes the results to
 * RepositoryFactory.createDetailWithMapper, so this class caches no instance. The static
 * provideInstance and provide methods can build the value without a factory object, given either
 * providers or ready dependencies.
 */
package app.di.providers;

import app.tools.api.ProfileApi;
import app.injection.chat.ProfileAvatarImageMapper;
import homescreen.profile.AvatarImageUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatControllerFactory implements Factory<AvatarImageUpdater> {
  public final Provider<ProfileApi> profileApiProvider;

  public final Provider<ProfileAvatarImageMapper> profileAvatarImageMapperProvider;

  public ChatControllerFactory(Provider<ProfileApi> profileApiProvider, Provider<ProfileAvatarImageMapper> profileAvatarImageMapperProvider) {
    this.profileApiProvider = profileApiProvider;
    this.profileAvatarImageMapperProvider = profileAvatarImageMapperProvider;
  }

  public static ChatControllerFactory create(Provider<ProfileApi> profileApiProvider, Provider<ProfileAvatarImageMapper> profileAvatarImageMapperProvider) {
    return new ChatControllerFactory(profileApiProvider, profileAvatarImageMapperProvider);
  }

  public static AvatarImageUpdater provideInstance(Provider<ProfileApi> profileApiProvider, Provider<ProfileAvatarImageMapper> profileAvatarImageMapperProvider) {
    return provide(profileApiProvider.get(), profileAvatarImageMapperProvider.get());
  }

  public static AvatarImageUpdater provide(ProfileApi profileApi, ProfileAvatarImageMapper profileAvatarImageMapper) {
    AvatarImageUpdater avatarImageUpdater = RepositoryFactory.createDetailWithMapper(profileApi, profileAvatarImageMapper);
    // If RepositoryFactory returns null, this throws a NullPointerException with the message
    // instead of handing null to the injection site.
    Preconditions.checkNotNull(avatarImageUpdater, "Cannot return null from a non-@Nullable @Provides method");
    return avatarImageUpdater;
  }

  @Override
  public AvatarImageUpdater get() {
    return provideInstance(this.profileApiProvider, this.profileAvatarImageMapperProvider);
  }
}
