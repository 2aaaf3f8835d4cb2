/*
 * CustomError holding an integer reference, which is -1 unless given, plus an optional message and
 * cause.
 */
package net.wellavik.libraries.base.classes

class BadRequest(
    val reference: Int = -1,
    override val message: String? = null,
    override val cause: Throwable? = null
) : CustomError()
