/*
 * Adds a tab index to BaseConfig and makes tracking and pattern required, non-null arguments.
 */
package app.tracking.config

import java.util.regex.Pattern

open class IndexedConfig(
    id: Int,
    title: Int,
    icon: Int,
    color: Int,
    val tab: Int,
    tracking: String,
    pattern: Pattern
) : BaseConfig(id, title, icon, color, tracking, pattern)
