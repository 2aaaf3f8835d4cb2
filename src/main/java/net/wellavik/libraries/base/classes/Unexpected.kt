package net.wellavik.libraries.base.classes

/**
 * Any error that is neither BadRequest, NoInternet, NotFound nor Unauthorized.
 */
class Unexpected(
    override val message: String? = null,
    override val cause: Throwable? = null
) : CustomError()
