package net.wellavik.libraries.base.classes

/**
 * Outcome of a call: Success with a value of type S, or Failure with an error of type E.
 */
sealed class Result<out S, out E>
