/*
 * Records whether the app stayed in the background for at least five minutes, using a one-shot
 * Timer that sets a flag. onAppResumed reads the flag, marks the review session done when it is
 * set, then cancels the timer and clears the flag. A single static instance holds this shared
 * state.
 */
package app.share;

import android.content.Context;

import app.ui.overlay.ReviewOverlay;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;
public class BackgroundTimer {

    public static BackgroundTimer myObj = new BackgroundTimer();

    public Timer t;

    public TimerTask tt;
    public boolean inBackground;

    public static BackgroundTimer getInstance() {
        return myObj;
    }

    /**
     * The flag must be read before cancelTimer, because cancelTimer resets it to false.
     */
    public void onAppResumed(Context context) {
        if (inBackground) {
            Timber.tag("LauncherUsersAndroid").d("App Users was in background");
            ReviewOverlay.ReviewPrefs.markSessionDone(context);
        } else {
            Timber.tag("LauncherUsersAndroid").d("App Users NOT was in background");
        }
        cancelTimer();
    }

    /** Marks the app as having been in background once five minutes have passed. */
    public void startBackgroundTimer() {
        t = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                inBackground = true;
            }
        };
        // 300000 ms is five minutes; the task runs on the Timer's own thread.
        t.schedule(tt, 300000);
    }

    /**
     * The null checks let this run before any timer has been started.
     */
    public final void cancelTimer() {
        if (tt != null) {
            tt.cancel();
        }
        if (t != null) {
            t.cancel();
        }
        inBackground = false;
    }


}
