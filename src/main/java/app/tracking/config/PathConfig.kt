/*
 * An IndexedConfig that also carries a path; its constructor takes path before tab, and everything
 * else passes through in order.
 */
package app.tracking.config

import java.util.regex.Pattern

class PathConfig(
    id: Int,
    title: Int,
    icon: Int,
    color: Int,
    val path: String,
    tab: Int,
    tracking: String,
    pattern: Pattern
) : IndexedConfig(id, title, icon, color, tab, tracking, pattern)
