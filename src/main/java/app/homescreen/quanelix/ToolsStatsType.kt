/*
 * Maps API strings to tool stats types, with OTHER as the fallback.
 */
package app.homescreen.quanelix

enum class ToolsStatsType(val apiValue: String) {
    BUDGET("budget"), CHECKLIST("task"), GUEST_LIST("guests"), VENDOR("vendors"), OTHER("");
    companion object {
        /**
         * Returns the first entry whose apiValue equals the input, otherwise OTHER.
         */
        fun fromValue(value: String) = values().find { it.apiValue == value } ?: OTHER
    }
}
