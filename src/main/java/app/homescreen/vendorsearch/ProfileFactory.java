/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() or
 * provideInstance() call builds a new VendorSearchAddMapper.
 */
package app.homescreen.vendorsearch;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory<VendorSearchAddMapper> {
  public static final ProfileFactory INSTANCE = new ProfileFactory();

  public static ProfileFactory create() {
    return INSTANCE;
  }

  public static VendorSearchAddMapper provideInstance() {
    return new VendorSearchAddMapper();
  }

  @Override
  public VendorSearchAddMapper get() {
    return provideInstance();
  }
}
