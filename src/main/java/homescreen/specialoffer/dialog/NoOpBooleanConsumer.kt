package homescreen.specialoffer.dialog

/**
 * Discards each impression check result; errors go to ImpressionErrorConsumer.
 */
object NoOpBooleanConsumer : i.b.c0.e_2<Boolean> {
    override fun c(aBoolean: Boolean) {}
}
