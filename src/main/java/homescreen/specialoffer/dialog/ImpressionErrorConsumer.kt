/*
 * Logs each error from an impression check through Timber at error level.
 */
package homescreen.specialoffer.dialog

import io.reactivex.functions.Consumer
import timber.log.Timber

object ImpressionErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
