/*
 * One HTTP header, given as a field name and its value.
 */
package app.net.http

data class HttpHeader(val httpField: String, val value: String)
