package app.core.common.text.regex

import java.util.regex.Pattern

/**
 * True when the whole path matches the regular expression, as the tab patterns are matched.
 */
fun matchesPattern(path: String?, pattern: String): Boolean =
    path != null && Pattern.compile(pattern).matcher(path).matches()
