/*
 * Reports whether a URL's host is exactly "open", returning false for any input that fails to
 * parse.
 */
package app.util.url

import java.net.URL

class UrlChecker {

  fun isOpenLink(urlString: String): Boolean {
    return kotlin.runCatching {
      URL(urlString).host == "open"
    }.getOrElse { false }
  }
}
