package app.rating.stars

/**
 * Callbacks the presenters fire when the user leaves or answers the dialog.
 */
interface ReviewActionListener {
    /**
     * On dismiss dialog from any interface
     */
    fun onDismiss()

    /**
     * On positive feedback from user
     */
    fun onPositiveFeedback()

    /**
     * On user feedback Send us feedback
     */
    fun onNegativeFeedback()
}
