/*
 * Dagger factory that supplies an UpdateCheckListUseCase built by RepositoryFactory.createGallery
 * from a TasksApi. The TasksApi provider is read again on each get() call.
 */
package app.di.providers;

import app.tools.api.TasksApi;
import checklist.usecase.update.UpdateCheckListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MatchStoreFactory implements Factory<UpdateCheckListUseCase> {
  public final Provider<TasksApi> tasksApiProvider;

  public MatchStoreFactory(Provider<TasksApi> tasksApiProvider) {
    this.tasksApiProvider = tasksApiProvider;
  }

  public static MatchStoreFactory create(Provider<TasksApi> tasksApiProvider) {
    return new MatchStoreFactory(tasksApiProvider);
  }

  public static UpdateCheckListUseCase provideInstance(Provider<TasksApi> tasksApiProvider) {
    return provide(tasksApiProvider.get());
  }

  public static UpdateCheckListUseCase provide(TasksApi tasksApi) {
    UpdateCheckListUseCase updateCheckListUseCase = RepositoryFactory.createGallery(tasksApi);
    // A null result throws a NullPointerException with this message instead of being injected.
    Preconditions.checkNotNull(updateCheckListUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return updateCheckListUseCase;
  }

  @Override
  public UpdateCheckListUseCase get() {
    return provideInstance(this.tasksApiProvider);
  }
}
