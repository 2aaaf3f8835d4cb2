/*
 * CustomError subclass whose message and cause both default to null.
 */
package net.wellavik.libraries.base.classes

class NoInternet(
    override val message: String? = null,
    override val cause: Throwable? = null
) : CustomError()
