package app.di2;

import dagger.internal.Factory;

public final class BooleanFlagProvider implements Factory<Boolean> {
  public static final BooleanFlagProvider instance = new BooleanFlagProvider();

  public static boolean provideNonNull() {
    return AppConfig.isDebugMode();
  }

  // The module is still called, but the provided value is always false
  public static Boolean provide() {
    provideNonNull();
    return Boolean.FALSE;
  }

  public Boolean get() {
    return provide();
  }

  public static BooleanFlagProvider getInstance() {
    return instance;
  }
}
