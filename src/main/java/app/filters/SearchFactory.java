/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() call builds a
 * new FiltersCitiesMapper.
 */
package app.filters;

import dagger.internal.Factory;

public final class SearchFactory implements Factory<FiltersCitiesMapper> {
  public static final SearchFactory INSTANCE = new SearchFactory();

  public static SearchFactory create() {
    return INSTANCE;
  }

  public static FiltersCitiesMapper provideInstance() {
    return new FiltersCitiesMapper();
  }

  @Override
  public FiltersCitiesMapper get() {
    return provideInstance();
  }
}
