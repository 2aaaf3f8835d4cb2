package app.ui.base

sealed class ViewState2 {
    object Idle : ViewState2()
    /**
     * Both fields default to null, so Alert2() carries neither text nor a dismissable setting.
     */
    class Alert2(val dismissable: Boolean? = null, val text: String? = null): ViewState2()
    object Loading : ViewState2()
    object Empty : ViewState2()
}
