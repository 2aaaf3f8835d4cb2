/*
 * Uploads a file as a multipart request and reports it as an Observable. Each subscription checks
 * the network, runs the request synchronously, and emits a progress item for each new percent
 * ProgressBody writes, then one final item and completion.
 */
package app.upload.attachment

import app.net.http.HttpClient
import app.net.convert.Availability
import app.net.convert.Converter
import app.upload.repository.ConversationApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import net.wellavik.libraries.base.classes.BadRequest
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.NoInternet
import net.wellavik.libraries.base.classes.Progression
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink

internal class AttachmentUploaderImpl(
    private val httpClient: HttpClient,
    private val apiUrl: String,
    private val networkManager: Availability,
) : AttachmentUploader, Converter {

    override fun upload(attachment: File): Observable<Result<Progression, CustomError>> {
        return Observable.create(object : ObservableOnSubscribe<Result<Progression, CustomError>> {
                override fun subscribe(emitter: ObservableEmitter<Result<Progression, CustomError>>) {
                    // Without a network, no request is made and the stream is a single NoInternet
                    // failure.
                    if (!networkManager.isAvailable()) {
                        emitter.onNext(Failure(NoInternet()))
                        emitter.onComplete()
                    } else {
                        // Sends the file on the subscribing thread, reporting the percent of it
                        // written so far; the answer's file id comes with 100, a refused upload
                        // ends with a BadRequest item.
                        val body = ProgressBody(attachment) { emitter.onNext(Success(Progression(it))) }
                        // The execute call blocks until the answer arrives, so every progress item
                        // from the body is emitted before the final item below.
                        val response = try {
                            httpClient.createService(ConversationApi::class.java, apiUrl)
                                .uploadAttachment(MultipartBody.Part.createFormData("file", attachment.name, body))
                                .execute()
                        } catch (e: IOException) {
                            // Any I/O failure during the call, not only a missing network, is
                            // reported as NoInternet; the return skips the response handling.
                            emitter.onNext(Failure(NoInternet()))
                            emitter.onComplete()
                            return
                        }
                        if (!response.isSuccessful) {
                            // The HTTP status code becomes the reference and its reason phrase the
                            // message.
                            emitter.onNext(Failure(BadRequest(reference = response.code(), message = response.message())))
                        } else {
                            // The id is null when the body, its response map or the id entry is
                            // absent; the upload still counts as a success.
                            emitter.onNext(Success(Progression(100f, response.body()?.response?.get("id"))))
                        }
                        emitter.onComplete()
                    }
                }
            })
    }
}

/**
 * The file as a request body that reports, as it is written, the percent of it sent (0 to 99,
 * each value once: 100 is the server's answer).
 */
private class ProgressBody(private val file: File, private val onProgress: (Float) -> Unit) : RequestBody() {

    override fun contentType(): MediaType? = MediaType.parse("application/octet-stream")

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // The floor of 1 avoids dividing by zero; an empty file reads nothing, so no percent is
        // reported.
        val length = file.length().coerceAtLeast(1)
        var written = 0L
        // Starts below any real value so that the first computed percent, even 0, is reported.
        var percent = -1L
        val report = { value: Long -> if (value != percent) onProgress(value.toFloat()).also { percent = value } }
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read > 0) {
                sink.write(buffer, 0, read)
                written += read
                // The percent of bytes written is computed with integer division and held at 99. A
                // 20000-byte file reports 40 after 8192 bytes, 81 after 16384, then 99 at the end.
                report(minOf(written * 100 / length, 99L))
                read = input.read(buffer)
            }
        }
    }
}
