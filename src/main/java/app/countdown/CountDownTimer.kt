package app.countdown

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit.DAYS
import org.threeten.bp.temporal.ChronoUnit.HOURS
import org.threeten.bp.temporal.ChronoUnit.MINUTES
import org.threeten.bp.temporal.ChronoUnit.SECONDS
import timber.log.Timber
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

    private lateinit var dateTime: LocalDateTime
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
        val now = LocalDateTime.now(Clock.systemDefaultZone())
        if (now.isBefore(dateTime)) {
            // The count down is pending, we computed it and will return it and update state.
            val days = DAYS.between(now, dateTime)
            // rem keeps only the part below the next larger unit, e.g. 26 hours becomes 2 with
            // hoursPerDay 24; a negative count keeps its sign.
            val hours = HOURS.between(now, dateTime).rem(hoursPerDay)
            val minutes = MINUTES.between(now, dateTime).rem(minutesPerHour)
            val seconds = SECONDS.between(now, dateTime).rem(secondsPerMinute)
            // This runs on every tick; onStateChanged fires only when the state has changed.
            updateState(CountDownState.Pending)
            return CountDown(days, hours, minutes, seconds, CountDownState.Pending)
        }
        // The arguments are in the opposite order from the pending branch.
        val days = DAYS.between(dateTime, now)
        val hours = HOURS.between(dateTime, now).rem(hoursPerDay)
        val minutes = MINUTES.between(dateTime, now).rem(minutesPerHour)
        val seconds = SECONDS.between(dateTime, now).rem(secondsPerMinute)
        // Running whenever the day count is 0, Finished once a full day has elapsed.
        val state = if (days == 0L) CountDownState.Running else CountDownState.Finished
        updateState(state)
        return CountDown(days, hours, minutes, seconds, state)
    }

    /**
     * Start the count down timer.
     *
     * @param date The target date.
     * @param onCountDownListener The [Listener] instance.
     */
    fun start(date: LocalDateTime, onCountDownListener: Listener) {
        // interval waits one period before its first emission, so this stays the stored state for
        // about a second.
        this.countDownState = null
        this.dateTime = date
        this.listener = onCountDownListener
        // stop() disposes only the subscription stored here.
        this.disposable.dispose()
        this.disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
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
            if (state != countDownState) {
                countDownState = state
                it.onStateChanged(countDownState!!)
            }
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
            Timber.e(error)
        }
    }
}
