/*
 * One name-value pair taken from a form-encoded request body.
 */
package app.net.http

data class FormParam(val key: String, val value: String)
