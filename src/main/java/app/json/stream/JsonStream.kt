/*
 * Contract for publishing JSON strings and observing them as an Observable.
 */
package app.json.stream

import io.reactivex.Observable

interface JsonStream {

    fun getJsonStream(): Observable<String>

    fun postJson(json: String)
}
