/*
 * Stateless Dagger factory: create() returns the shared INSTANCE, and every get() call builds a
 * new MainMapper.
 */
package app.home.main;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<MainMapper> {
  public static final SessionFactory INSTANCE = new SessionFactory();

  public static SessionFactory create() {
    return INSTANCE;
  }

  public static MainMapper provideInstance() {
    return new MainMapper();
  }

  @Override
  public MainMapper get() {
    return provideInstance();
  }
}
