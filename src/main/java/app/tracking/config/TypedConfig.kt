package app.tracking.config

import java.util.regex.Pattern

/**
 * Adds a placement to an indexed config; other arguments pass through unchanged.
 */
class TypedConfig(
    id: Int,
    priority: Int,
    start: Int,
    end: Int,
    val type: Placement,
    index: Int,
    tracking: String,
    pattern: Pattern
) : IndexedConfig(id, priority, start, end, index, tracking, pattern) {
    enum class Placement {
        VENDORS, HOME
    }
}
