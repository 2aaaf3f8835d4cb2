package net.wellavik.launcher

import android.os.Looper
import androidx.lifecycle.LiveData
import java.time.Duration
import net.wellavik.libraries.base.classes.ViewState
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [state] holds a value that [done] accepts (the calls go to the backend). */
fun <T : Any> await(state: LiveData<T>, done: (T) -> Boolean = { true }): T {
    eventually { state.value?.let(done) == true }
    return state.value!!
}

/** Runs the main looper until [done] holds (calls reach the backend on other threads). */
fun eventually(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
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
