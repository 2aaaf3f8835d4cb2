package app.view.click

import android.os.SystemClock
import android.view.View

class SafeClickListener(var interval: Int = 1000, val onSafeCLick: (View) -> Unit) : View.OnClickListener {

    //This lines get the device up time (even in sleep) to prevent system time changes
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Taps within interval ms of the last accepted tap are dropped and do not move the window.
        // With interval 1000, taps at t, t+600 and t+1100 fire only at t and t+1100.
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick.invoke(v)
    }
}
