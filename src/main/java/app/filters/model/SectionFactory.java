package app.filters.model;

import dagger.internal.Factory;

/**
 * Dagger provider for the {@link FiltersExpandedMapper}.
 */
public final class SectionFactory implements Factory<FiltersExpandedMapper> {

  /**
   * A single shared instance with no fields, so reusing it carries no state between callers.
   */
  public static final SectionFactory instance = new SectionFactory();

  public static SectionFactory getInstance() {
    return instance;
  }

  /**
   * Creates a new {@link FiltersExpandedMapper}.
   * @return a new {@link FiltersExpandedMapper}.
   */
  public static FiltersExpandedMapper createItem() {
    return new FiltersExpandedMapper();
  }

  @Override
  public FiltersExpandedMapper get() {
    // Returns a new mapper on each call. Nothing is cached.
    return createItem();
  }
}
