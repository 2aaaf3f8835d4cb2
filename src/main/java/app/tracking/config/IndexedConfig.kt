package app.tracking.config

import java.util.regex.Pattern

/**
 * Unlike the base class, requires non-null tracking and an explicit pattern.
 */
open class IndexedConfig(
    id: Int,
    priority: Int,
    start: Int,
    end: Int,
    val index: Int,
    tracking: String,
    pattern: Pattern
) : BaseConfig(id, priority, start, end, tracking, pattern)
