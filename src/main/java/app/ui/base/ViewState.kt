package app.ui.base

sealed class ViewState {
    object Idle : ViewState()
    /**
     * Both fields default to null, so Alert() carries neither text nor a dismissable setting.
     */
    class Alert(val dismissable: Boolean? = null, val text: String? = null): ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
}
