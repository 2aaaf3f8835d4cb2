/*
 * Maps a domain string to another string, as each implementation defines.
 */
package app.web.config

interface TextTransformer {
    fun transform(domain: String): String
}
