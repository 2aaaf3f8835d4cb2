/*
 * Creates alerts and snackbars, attaches them to a caller-supplied root view and posts their first
 * animation to the main thread. The single hidden flag here is shared by every BottomAlert, so one
 * alert hiding blocks later showAlert calls until something resets it.
 */
package app.notice

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

object AlertManager {
    /**
     * Read and written by BottomAlert.show/hide as well as by callers; true makes showAlert return
     * null.
     */
    private var hidden : Boolean = false

    fun isHidden() : Boolean {
        return hidden
    }

    fun setHidden(isHidden:Boolean) {
        hidden = isHidden
    }
    fun showAlert(rootView: ViewGroup, text:String, heightDp:Int, url:String, type:String, listener: BottomAlert.AlertListener?): BottomAlert? {
        if(!hidden){
            val alert = BottomAlert.AlertBuilder(rootView.context)
                    .setText(text)
                    .setHeightDp(heightDp)
                    .setUrl(url)
                    .setType(type)
                    .setListener(listener)
                    .build()

            // Despite the name this is pixels: 50 dp at density 2.0 gives 100, which becomes both
            // the view height and the root height below.
            val height = alert.getHeightDp()
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // With 100 px the top margin is 99; the posted hide task then translates by -99.
            params.setMargins(0, height - 1,0,0)

            rootView.addView(alert, params)
            // Posting defers hide() until the current main-thread message finishes, so the view is
            // already added.
            post(AlertHideTask(alert))

            rootView.layoutParams.height = height
            return alert
        }else{
            return null
        }
    }

    fun showSnackbar(rootView: FrameLayout, text:String, type:Snackbar2.SnackbarType) : Snackbar2 {
        val snackbar = Snackbar2.SnackbarBuilder(rootView.context)
            .setText(text)
            .setGravity(Gravity.TOP)
            .setType(type)
            .build()

        // Pixel height from a dimension resource; a 120 px snackbar at TOP gets a top margin of
        // -119, sitting almost fully above the edge until animateIn slides it.
        val height = snackbar.heightDp
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.gravity = snackbar.getGravity()
        if(snackbar.getGravity() == Gravity.TOP){
            params.setMargins(0, -height + 1,0,0)
        }else if( snackbar.getGravity() == Gravity.BOTTOM){
            params.setMargins(0, 0,0,-height + 1)
        }

        rootView.addView(snackbar, params)
        // animateIn runs on the main thread after addView returns.
        post(SnackbarShowTask(snackbar))
        return snackbar
    }

    fun post(runnable: Runnable) {
        // A new Handler on the main looper each call; the runnable runs on the main thread
        // whatever thread calls post.
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
