package app.countdown

/**
 * Representing the state of the count down timer. It is delivered to
 * [CountDownTimer.Listener][app.countdown.CountDownTimer.Listener]#onStateChanged(CountDownState)
 * and as part of every [CountDown].
 */
sealed class CountDownState {
    /**
     * Chosen while the day count since the target time is zero; a non-zero day count gives Finished.
     */
    object Running : CountDownState()

    object Finished : CountDownState()

    object Pending : CountDownState()
}
