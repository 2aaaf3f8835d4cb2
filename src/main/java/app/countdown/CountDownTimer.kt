package app.countdown

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import r.h.a.g_2
import r.h.a.x.b.DAYS
import r.h.a.x.b.HOURS
import r.h.a.x.b.MINUTES
import r.h.a.x.b.SECONDS
import java.util.concurrent.TimeUnit

/**
 * Count down timer model.
 *
 * Transforms an input date into [CountDown] data for the data to be updated, and a
 * new [CountDownState] to be notified to the [Listener]. It uses an RxJava [Observable]
 * that "ticks" once a second. Transforms the values into a [CountDown] instance that
 * is delivered to the [Listener].
 */
class CountDownTimer {

    private lateinit var dateTime: g_2
    private var listener: Listener? = null
    private var countDownState: CountDownState? = null
    private var disposable: Disposable = Disposables.empty()

    /**
     * Calculate the [CountDown] instance based on the current time of the device.
     * We use the `dateTime` to calculate the numbers for days, hours,
     * minutes, and seconds.
     *
     * @return The [CountDown] instance that represents the model of a count down timer.
     */
    private fun calculate(): CountDown {
        val now = g_2.l0(r.h.a.a.d())
        if (now.E(dateTime)) {
            // The count down is pending, we computed it and will return it and update state.
            val days = DAYS.f(now, dateTime)
            // rem keeps only the part below the next larger unit, e.g. 26 hours becomes 2 with
            // hoursPerDay 24; a negative count keeps its sign.
            val hours = HOURS.f(now, dateTime).rem(hoursPerDay)
            val minutes = MINUTES.f(now, dateTime).rem(minutesPerHour)
            val seconds = SECONDS.f(now, dateTime).rem(secondsPerMinute)
            // This runs on every tick, so onStateChanged fires once a second even when the state
            // has not changed.
            updateState(CountDownState.Pending)
            return CountDown(days, hours, minutes, seconds, CountDownState.Pending)
        }
        // The arguments are in the opposite order from the pending branch.
        val days = DAYS.f(dateTime, now)
        val hours = HOURS.f(dateTime, now).rem(hoursPerDay)
        val minutes = MINUTES.f(dateTime, now).rem(minutesPerHour)
        val seconds = SECONDS.f(dateTime, now).rem(secondsPerMinute)
        // Finished whenever the day count is 0, even if hours, minutes or seconds remain.
        val state = if (days == 0L) CountDownState.Finished else CountDownState.Running
        updateState(state)
        return CountDown(days, hours, minutes, seconds, state)
    }

    /**
     * Start the count down timer.
     *
     * @param date The target date.
     * @param onCountDownListener The [Listener] instance.
     */
    fun start(date: g_2, onCountDownListener: Listener) {
        // interval waits one period before its first emission, so this stays the stored state for
        // about a second.
        this.countDownState = CountDownState.Finished
        this.dateTime = date
        this.listener = onCountDownListener
        // stop() disposes only the subscription stored here.
        this.disposable = Observable.interval(1, TimeUnit.SECONDS)
            .G(i.b.h0.a.b())
            .subscribe(
                {
                    this.listener?.onTick(calculate())
                },
                ErrorLogger
            )
    }

    /**
     * Update the state.
     *
     * @param state The [CountDownState].
     */
    private fun updateState(state: CountDownState) {
        // With no listener set, neither the stored state nor any listener is updated.
        listener?.let {
            countDownState = state
            it.onStateChanged(countDownState!!)
        }
    }

    /**
     * Stop the count down timer.
     */
    fun stop() = disposable.dispose()

    /**
     * Listener interface that notifies when the tick needs to be updated or
     * the [CountDownState] has changed.
     */
    interface Listener {
        /**
         * Ticks once a second. Update the display for Days, Hours, Minutes, and seconds.
         *
         * @param countDown The [CountDown] instance.
         */
        fun onTick(countDown: CountDown)

        /**
         * The [CountDownState] has changed.
         *
         * @param state The [CountDownState].
         */
        fun onStateChanged(state: CountDownState)
    }

    /**
     * An error ends the interval stream, so ticks stop once this is called.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            v.a.a.d(error)
        }
    }
}
