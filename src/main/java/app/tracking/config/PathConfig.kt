package app.tracking.config

import java.util.regex.Pattern

/**
 * Like TypedConfig, but carries a path string instead of a placement.
 */
class PathConfig(
    id: Int,
    priority: Int,
    start: Int,
    end: Int,
    val path: String,
    index: Int,
    tracking: String,
    pattern: Pattern
) : IndexedConfig(id, priority, start, end, index, tracking, pattern)
