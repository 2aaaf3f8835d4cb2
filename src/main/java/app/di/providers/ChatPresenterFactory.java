/*
 * Dagger factory that builds a CoverImageUpdater from a ProfileApi and a ProfileCoverImageMapper.
 * Each get() call resolves both providers and passes the results to
 * RepositoryFactory.createDetailList, so no instance is kept here. The static provideInstance and
 * provide methods can build the value without a factory object, given either providers or ready
 * dependencies.
 */
package app.di.providers;

import app.tools.api.ProfileApi;
import app.injection.chat.ProfileCoverImageMapper;
import homescreen.profile.CoverImageUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<CoverImageUpdater> {
  public final Provider<ProfileApi> profileApiProvider;

  public final Provider<ProfileCoverImageMapper> profileCoverImageMapperProvider;

  public ChatPresenterFactory(Provider<ProfileApi> profileApiProvider, Provider<ProfileCoverImageMapper> profileCoverImageMapperProvider) {
    this.profileApiProvider = profileApiProvider;
    this.profileCoverImageMapperProvider = profileCoverImageMapperProvider;
  }

  public static ChatPresenterFactory create(Provider<ProfileApi> profileApiProvider, Provider<ProfileCoverImageMapper> profileCoverImageMapperProvider) {
    return new ChatPresenterFactory(profileApiProvider, profileCoverImageMapperProvider);
  }

  public static CoverImageUpdater provideInstance(Provider<ProfileApi> profileApiProvider, Provider<ProfileCoverImageMapper> profileCoverImageMapperProvider) {
    return provide(profileApiProvider.get(), profileCoverImageMapperProvider.get());
  }

  public static CoverImageUpdater provide(ProfileApi profileApi, ProfileCoverImageMapper profileCoverImageMapper) {
    CoverImageUpdater coverImageUpdater = RepositoryFactory.createDetailList(profileApi, profileCoverImageMapper);
    // If RepositoryFactory returns null, this throws a NullPointerException with the message
    // instead of injecting null.
    Preconditions.checkNotNull(coverImageUpdater, "Cannot return null from a non-@Nullable @Provides method");
    return coverImageUpdater;
  }

  @Override
  public CoverImageUpdater get() {
    return provideInstance(this.profileApiProvider, this.profileCoverImageMapperProvider);
  }
}
