package net.wellavik.libraries.base.classes

/**
 * Value side of Result, with the error type fixed to Nothing.
 */
data class Success<S>(val value: S): Result<S, Nothing>()
