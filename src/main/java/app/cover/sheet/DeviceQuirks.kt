package app.cover.sheet

import android.content.Context
import android.os.Build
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
         * From 320 dpi up to, not including, 480 dpi, while isHighDensity counts 320 and above.
         */
        fun isXhdpi(context: Context): Boolean {
            return context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH
                    && context.resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH
        }

        /**
         * The devices of presetBuildModels (manufacturer to model) have a short screen, so the
         * cover takes a smaller share of it.
         */
        fun isCompact(context: Context): Boolean {
            return presetBuildModels[Build.MANUFACTURER] == Build.MODEL
        }

        fun isHighDensity(context: Context): Boolean {
            return context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH
        }
    }
}
