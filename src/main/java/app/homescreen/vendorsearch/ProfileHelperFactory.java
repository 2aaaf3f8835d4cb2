/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() or
 * provideInstance() call builds a new VendorSearchMapper.
 */
package app.homescreen.vendorsearch;

import dagger.internal.Factory;

public final class ProfileHelperFactory implements Factory<VendorSearchMapper> {
  public static final ProfileHelperFactory INSTANCE = new ProfileHelperFactory();

  public static ProfileHelperFactory create() {
    return INSTANCE;
  }

  public static VendorSearchMapper provideInstance() {
    return new VendorSearchMapper();
  }

  @Override
  public VendorSearchMapper get() {
    return provideInstance();
  }
}
