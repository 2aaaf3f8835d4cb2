/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() or
 * provideInstance() call builds a new FiltersExtendedMapper.
 */
package app.filters;

import dagger.internal.Factory;

public final class SearchFilterFactory implements Factory<FiltersExtendedMapper> {
  public static final SearchFilterFactory INSTANCE = new SearchFilterFactory();

  public static SearchFilterFactory create() {
    return INSTANCE;
  }

  public static FiltersExtendedMapper provideInstance() {
    return new FiltersExtendedMapper();
  }

  @Override
  public FiltersExtendedMapper get() {
    return provideInstance();
  }
}
