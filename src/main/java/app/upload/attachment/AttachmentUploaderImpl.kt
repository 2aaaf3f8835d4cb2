package app.upload.attachment

import app.net.http.HttpClient
import app.net.convert.Availability
import app.net.convert.Converter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success

internal class AttachmentUploaderImpl(
    httpClient: HttpClient,
    apiUrl: String,
    private val networkManager: Availability,
) : AttachmentUploader, Converter {

    override fun upload(attachment: File): Observable<Result<Progression, CustomError>> {
        // Nothing runs until subscription, and each subscriber repeats the connectivity check and
        // the whole progress sequence.
        return Observable.create(object : ObservableOnSubscribe<Result<Progression, CustomError>> {
                override fun subscribe(emitter: ObservableEmitter<Result<Progression, CustomError>>) {
                    // Connectivity is checked when subscribed, not when upload is called; offline
                    // gives one NoInternet item, then completion.
                    if (!networkManager.isAvailable()) {
                        emitter.onNext(Failure(NoInternet()))
                        emitter.onComplete()
                    } else {
                        // Reports progress from 0 to 100 without sending the file.
                        for (i in 0..100) {
                            // This emits 101 items, 0 through 100 inclusive, back to back on the
                            // subscribing thread.
                            emitter.onNext(Success(Progression(i.toFloat())))
                        }
                        emitter.onComplete()
                    }
                }
            })
    }
}
