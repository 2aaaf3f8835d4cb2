/*
 * Dagger factory that supplies a ProfileUpdater built by RepositoryFactory.createDetail from a
 * ProfileApi. The ProfileApi provider is read again on every get() call.
 */
package app.di.providers;

import app.tools.api.ProfileApi;
import homescreen.profile.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModuleFactory implements Factory<ProfileUpdater> {
  public final Provider<ProfileApi> profileApiProvider;

  public ChatModuleFactory(Provider<ProfileApi> profileApiProvider) {
    this.profileApiProvider = profileApiProvider;
  }

  public static ChatModuleFactory create(Provider<ProfileApi> profileApiProvider) {
    return new ChatModuleFactory(profileApiProvider);
  }

  public static ProfileUpdater provideInstance(Provider<ProfileApi> profileApiProvider) {
    return provide(profileApiProvider.get());
  }

  public static ProfileUpdater provide(ProfileApi profileApi) {
    ProfileUpdater profileUpdater = RepositoryFactory.createDetail(profileApi);
    // A null result throws a NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(profileUpdater, "Cannot return null from a non-@Nullable @Provides method");
    return profileUpdater;
  }

  @Override
  public ProfileUpdater get() {
    return provideInstance(this.profileApiProvider);
  }
}
