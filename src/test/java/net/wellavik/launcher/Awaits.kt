package net.wellavik.launcher

import android.os.Looper
import androidx.lifecycle.LiveData
import java.time.Duration
import net.wellavik.libraries.base.classes.ViewState
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [state] holds a value that [done] accepts (the calls go to the backend). */
fun <T : Any> await(state: LiveData<T>, done: (T) -> Boolean = { true }): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        state.value?.takeIf(done)?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("no state accepted; last: ${state.value}")
}

/** Runs the main looper until [done] holds. */
fun eventually(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("never happened")
}

fun content(state: ViewState): Any? = (state as? ViewState.Content<*>)?.value

/** Runs the main looper 16 ms a frame (layout and frames run, as on a device) until [condition] holds. */
fun until(condition: () -> Boolean) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}
