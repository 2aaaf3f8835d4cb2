/*
 * Result case that wraps an error of type F, with its first type argument fixed to Nothing.
 */
package net.wellavik.libraries.base.classes

data class Failure<F>(val error: F): Result<Nothing, F>()
