/*
 * Success handler that drops the Boolean result of an impression check.
 */
package homescreen.specialoffer.dialog

import io.reactivex.functions.Consumer

object NoOpBooleanConsumer : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {}
}
