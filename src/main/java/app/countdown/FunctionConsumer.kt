/*
 * Adapts a Kotlin lambda into an RxJava Consumer that forwards every accepted value.
 */
package app.countdown

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {
    override fun accept(type: Any) {
        callback(type)
    }
}
