/*
 * Broadcasts posted JSON strings through a BehaviorSubject, so late subscribers get the latest
 * string first.
 */
package app.json.stream

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MainThreadJsonStream : JsonStream {

    private val dataSubject by lazy { BehaviorSubject.create<String>() }

    override fun getJsonStream(): Observable<String> {
        return dataSubject.hide()
    }

    // Emits on the main thread regardless of the caller's thread.
    override fun postJson(json: String) {
        // Posts queue on the single main looper, which keeps one caller's strings in order.
        Handler(Looper.getMainLooper()).post {
            dataSubject.onNext(json)
        }
    }
}
