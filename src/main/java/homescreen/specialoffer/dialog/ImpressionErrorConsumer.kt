package homescreen.specialoffer.dialog

object ImpressionErrorConsumer : i.b.c0.e_2<Throwable> {
    /**
     * Receives errors from the impression checks in logImpressions and does not rethrow them.
     */
    override fun c(t: Throwable) {
        v.a.a.d(t)
    }
}
