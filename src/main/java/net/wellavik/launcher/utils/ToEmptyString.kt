/*
 * Default-value function for maps that answers every missing key with "".
 */
package net.wellavik.launcher.utils

object ToEmptyString : (String) -> String {
    override fun invoke(key: String): String {
        return ""
    }
}
