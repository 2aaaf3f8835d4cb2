/*
 * Holds an error's optional numeric code and message; either may be null.
 */
package vendors.categories

data class ErrorInfo(val code: Int?, val message: String?)
