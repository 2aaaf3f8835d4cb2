package net.wellavik.libraries.base.classes

/**
 * What a screen shows: loading, its content, one error or several (form validation).
 */
sealed class ViewState {
    object Loading : ViewState()

    /**
     * Shown while an action runs on a screen that keeps its content.
     */
    class Waiting : ViewState()

    data class Content<T>(val value: T) : ViewState()

    data class Error<E : Throwable>(val error: E) : ViewState()

    data class MultipleErrors(val errors: List<Throwable>) : ViewState()
}
