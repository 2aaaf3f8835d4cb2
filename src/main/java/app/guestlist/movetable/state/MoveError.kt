package app.guestlist.movetable.state

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class MoveError : ErrorResponse() {

    /**
     * No table was selected to move the guests to.
     */
    data class NotSelected(override val cause: Throwable? = null) : MoveError()
    /**
     * The move request failed. The cause holds the request error.
     */
    data class NotMoved(override val cause: Throwable? = null) : MoveError()
}
