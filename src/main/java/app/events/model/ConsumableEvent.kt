package app.events.model

class ConsumableEvent<T>(val value: T) {
    private var consumed = false

    // Hands the value to the consumer only the first time it is called.
    fun consume(consumer: (value: T) -> Unit) {
        if (consumed) {
            return
        }
        // Set before the callback, so re-entrant consume calls return early.
        consumed = true
        consumer(value)
    }
}
