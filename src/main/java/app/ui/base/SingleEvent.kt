/*
 * Wraps a value so that handle passes it to a consumer only once.
 */
package app.ui.base

open class SingleEvent<out T>(val content: T) {

    var handled = false
        private set

    fun handle(consumer: (T) -> Unit) {
        if (!handled) {
            handled = true
            consumer(content)
        }
    }
}
