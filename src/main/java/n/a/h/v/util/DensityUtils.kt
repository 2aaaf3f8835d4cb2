package n.a.h.v.util

import android.content.res.Resources
import kotlin.math.ceil

// Converts density-independent pixels to pixels with the system display density, rounding up.
fun toPixels(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Example: 10 dp at density 2.625 gives 26.25, which rounds up to 27 px.
    return ceil(dp * displayMetrics.density.toDouble()).toInt()
}
