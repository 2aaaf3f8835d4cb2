/*
 * Errors that carry a wrapped cause; CreateWebsiteViewModel maps the two known source errors to
 * them.
 */
package website.result

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class WebsiteError : ErrorResponse() {
  internal class ExceptionError(override val cause: Throwable) : WebsiteError()
  internal class CauseError(override val cause: Throwable) : WebsiteError()
}
