/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() call builds a
 * new VendorsByNameMapper with no arguments.
 */
package app.filters;

import dagger.internal.Factory;

public final class SearchSorterFactory implements Factory<VendorsByNameMapper> {
  public static final SearchSorterFactory INSTANCE = new SearchSorterFactory();

  public static SearchSorterFactory create() {
    return INSTANCE;
  }

  public static VendorsByNameMapper provideInstance() {
    return new VendorsByNameMapper();
  }

  @Override
  public VendorsByNameMapper get() {
    return provideInstance();
  }
}
