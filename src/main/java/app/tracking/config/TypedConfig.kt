/*
 * An IndexedConfig tagged with a Placement, either VENDORS or HOME; placement comes before tab in
 * its constructor, and the other arguments pass through unchanged.
 */
package app.tracking.config

import java.util.regex.Pattern

class TypedConfig(
    id: Int,
    title: Int,
    icon: Int,
    color: Int,
    val placement: Placement,
    tab: Int,
    tracking: String,
    pattern: Pattern
) : IndexedConfig(id, title, icon, color, tab, tracking, pattern) {
    enum class Placement {
        VENDORS, HOME
    }
}
