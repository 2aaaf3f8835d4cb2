package net.wellavik.libraries.base.classes

/**
 * The server refused the call for want of a valid session (HTTP 401).
 */
class Unauthorized(
    override val message: String? = null,
    override val cause: Throwable? = null
) : CustomError()
