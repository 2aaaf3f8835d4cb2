/*
 * Relays lifecycle events from an owner to a ForegroundBackgroundListener. ON_START calls
 * startSomething and ON_STOP calls stopSomething, while the any-event pass and every other event
 * do nothing.
 */
package net.wellavik.launcher.presentation.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundListener_LifecycleAdapter implements GeneratedAdapter {
  public final ForegroundBackgroundListener mReceiver;

  public ForegroundBackgroundListener_LifecycleAdapter(ForegroundBackgroundListener receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, final boolean onAny,
      final MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is present, the method runs only if the logger approves it, which keeps it
      // from running twice for one event.
      if (!hasLogger || logger.approveCall("startSomething", 1)) {
        mReceiver.startSomething();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("stopSomething", 1)) {
        mReceiver.stopSomething();
      }
      return;
    }
  }
}
