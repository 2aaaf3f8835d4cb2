/*
 * Runnable that hides its BottomAlert; AlertManager posts it right after adding the alert.
 */
package app.notice

class AlertHideTask(private val alert: BottomAlert) : Runnable {
    override fun run() {
        alert.hide()
    }
}
