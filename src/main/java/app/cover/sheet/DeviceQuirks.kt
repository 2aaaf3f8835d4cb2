package app.cover.sheet

import android.content.Context
import android.util.DisplayMetrics

class DeviceQuirks {

    companion object {

        private val presetBuildModels: Map<String, String> =
                object : HashMap<String, String>() {
                    init {
                        put("HUAWEI", "ALE-L21")
                    }
                }

        /**
         * Both bounds are exclusive, so exactly 320 or 480 dpi returns false, while isHighDensity
         * counts 320 and above.
         */
        fun isXhdpi(context: Context): Boolean {
            return context.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH
                    && context.resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH
        }

        fun isHighDensity(context: Context): Boolean {
            return context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH
        }
    }
}
