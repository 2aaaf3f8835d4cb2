package app.util.ext

import android.util.Patterns

object EmailValidator {
    /**
     * Compares dotted version names part by part as numbers ("8.13.5" < "8.14" < "10.0"): -1, 0 or 1. A
     * missing or non-numeric part counts as 0.
     */
    @JvmStatic
    fun compareVersions(version: String, other: String): Int {
        val parts = version.split(".").map { it.toIntOrNull() ?: 0 }
        val otherParts = other.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, otherParts.size)) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(otherParts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }
}

/**
 * Whether this is an e-mail address as Android's pattern reads one.
 */
fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
