/*
 * Adapts a Kotlin function into an RxJava Consumer whose accept calls it.
 */
package app.homescreen.vendorsearch.ui

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
