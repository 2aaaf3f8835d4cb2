package app.json.stream

import android.os.Handler
import android.os.Looper
import i.b.i0.b
import io.reactivex.Observable

class MainThreadJsonStream : JsonStream {

    private val dataSubject by lazy { b.create<String>() }

    override fun getJsonStream(): Observable<String> {
        // hide() exposes only the Observable, so subscribers cannot push values into the subject.
        return dataSubject.hide()
    }

    // Emits on the main thread regardless of the caller's thread.
    override fun postJson(json: String) {
        Handler(Looper.getMainLooper()).post {
            dataSubject.onNext(json)
        }
    }
}
