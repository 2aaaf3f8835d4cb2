/*
 * Failures from website info requests: a bad-request case and a catch-all, each keeping its cause.
 */
package n.a.a.d.a.d.website

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class WebsiteInfoError : ErrorResponse() {
    class WebsiteBadRequestError(override val cause: Throwable) : WebsiteInfoError()
    class WebsiteUnexpectedError(override val cause: Throwable) : WebsiteInfoError()
}
