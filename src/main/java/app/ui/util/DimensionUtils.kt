package app.ui.util

import android.content.res.Resources
import kotlin.math.ceil

/**
 * Uses the density of the [android.util.DisplayMetrics] from [Resources.getSystem]
 * to do the conversion, rounding up.
 * @param [data] The scalar base
 * @return Pixel representation from the data in independent measure
 */
fun dpToPx(data: Float): Int {
    // Uses system density, not a per-context one. Rounds up: 10.1 dp at density 2.0 is 20.2,
    // giving 21 px.
    return ceil(data * Resources.getSystem().displayMetrics.density).toInt()
}

object DimensionUtils {

    @JvmStatic
    fun dpToFloat(data: Float): Float = dpToPx(data).toFloat()
}
