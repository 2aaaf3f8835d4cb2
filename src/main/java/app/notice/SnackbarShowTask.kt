/*
 * Runnable that starts the snackbar's slide-in animation when run on the main thread.
 */
package app.notice

class SnackbarShowTask(private val snackbar: Snackbar2) : Runnable {
    override fun run() {
        snackbar.animateIn()
    }
}
