/*
 * Callback that receives an HttpCallSummary once an HTTP call returns a response.
 */
package app.net.http

interface CallListener {
    fun onCallFinished(httpCallSummary: HttpCallSummary)
}
