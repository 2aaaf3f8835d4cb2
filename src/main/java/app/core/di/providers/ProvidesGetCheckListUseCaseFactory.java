/*
 * Supplies a GetCheckListUseCase to the Dagger graph. get() obtains a TasksApi from the stored
 * provider and passes it to RepositoryFactory.createSuggestions. No value is stored between calls,
 * so each get() runs the provider and createSuggestions again.
 */
package app.core.di.providers;

import app.di.providers.RepositoryFactory;
import app.tools.api.TasksApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import checklist.usecase.get.GetCheckListUseCase;

public final class ProvidesGetCheckListUseCaseFactory implements Factory<GetCheckListUseCase> {
  public final Provider<TasksApi> apiProvider;

  public ProvidesGetCheckListUseCaseFactory(Provider<TasksApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetCheckListUseCase get() {
    return provideInstance(apiProvider);
  }

  public static GetCheckListUseCase provideInstance(Provider<TasksApi> apiProvider) {
    return proxyProvides(apiProvider.get());
  }

  public static ProvidesGetCheckListUseCaseFactory create(Provider<TasksApi> apiProvider) {
    return new ProvidesGetCheckListUseCaseFactory(apiProvider);
  }

  /**
   * A null from createSuggestions makes checkNotNull throw a NullPointerException with the
   * message, so callers only ever see a non-null use case.
   */
  public static GetCheckListUseCase proxyProvides(TasksApi api) {
    return Preconditions.checkNotNull(
        RepositoryFactory.createSuggestions(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
