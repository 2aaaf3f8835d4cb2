package app.tracking.config

import java.util.regex.Pattern

// The first constructor argument is accepted but not stored.
open class BaseConfig(
    id: Int,
    val title: Int,
    val icon: Int,
    val color: Int,
    val tracking: String? = null,
    val pattern: Pattern = Pattern.compile("not_valid_pattern")
)
