/*
 * A Dagger Factory that supplies a ToolsStatsRepository: get asks its Provider for the api on each
 * call and passes it to RepositoryFactory.createToolsStats, so the repository comes from that
 * factory method and not from this class.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.ToolsStatsApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.homescreen.quanelix.repository.ToolsStatsRepository;

public final class ProvidesToolsStatsRepositoryFactory implements Factory<ToolsStatsRepository> {
  public final Provider<ToolsStatsApi> apiProvider;

  public ProvidesToolsStatsRepositoryFactory(Provider<ToolsStatsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ToolsStatsRepository get() {
    return provideInstance(apiProvider);
  }

  public static ToolsStatsRepository provideInstance(Provider<ToolsStatsApi> apiProvider) {
    // The Provider is read again on every call, so no api instance is kept here between calls.
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesToolsStatsRepositoryFactory create(Provider<ToolsStatsApi> apiProvider) {
    return new ProvidesToolsStatsRepositoryFactory(apiProvider);
  }

  /**
   * Preconditions.checkNotNull throws with this message when createToolsStats returns null, so get
   * and provideInstance never hand back null.
   */
  public static ToolsStatsRepository proxyProvides(ToolsStatsApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createToolsStats(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
