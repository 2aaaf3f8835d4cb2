/*
 * Downloads an image from a URL into the public Downloads folder and hands back the file through
 * an RxJava Single. download() rewrites the URL to https, requires storage write permission, names
 * the file by the current time, deletes any file of that name and lets FileDownloader fetch it. It
 * emits the file only when it exists and is non-empty. Every failure path clears downloadedFile
 * before signalling an error. Separately, a receiver added through register() logs the
 * DownloadManager status of downloadId whenever a download-complete broadcast arrives; unregister
 * must follow on the same activity.
 */
package app.share

import analytics.FileDownloader
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.app.ActivityCompat
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageDownloader(val activity: Activity?) {
    /**
     * Source URL read by download(); once a download starts it holds the https-rewritten form.
     */
    var url: String? = null
    private var downloadedFile: File? = null

    interface Sharer

    fun download(): Single<File> {
        return download(url)
    }

    /**
     * Signals missing storage permission, letting subscribers tell it apart from the bare
     * Throwable used for other failures.
     */
    class PermissionException : Throwable()

    private fun download(targetUrl: String?): Single<File> {
        /**
         * With no activity or no URL, the emitter gets an error.
         */
        return Single.create<File> {
            // The body runs only on subscription, on whatever scheduler the subscriber uses, since
            // Single.create defers it.
            try {
                if (activity == null || targetUrl == null) {
                    // Errors go out only while the emitter is live; RxJava routes errors sent
                    // after disposal to its global handler.
                    if (!it.isDisposed) {
                        it.onError(Throwable())
                    }
                    return@create
                }

                url = targetUrl.replace("http://", "https://")

                if (ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    clearFile()
                    if (!it.isDisposed) {
                        it.onError(PermissionException())
                    }
                    return@create
                }
                val publicDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                )

                // Names have one-second resolution, so two downloads in the same second share a
                // name and the later one deletes the earlier file first.
                val fileName = buildFileName()
                downloadedFile = File(publicDir, fileName)
                FileDownloader.deleteNamedImage(publicDir, fileName)
                val downloadedImage = FileDownloader.downloadTo(url!!, downloadedFile)
                // A null result, a missing file and a zero-length file all count as failure.
                if (downloadedImage != null && downloadedImage.exists() && downloadedImage.length() > 0) {
                    it.onSuccess(downloadedImage)
                } else {
                    clearFile()
                    if (!it.isDisposed) {
                        it.onError(Throwable())
                    }
                }
            } catch (throwable: Throwable) {
                println("JS_DOWNLOAD_IMAGE :: Throwable -->> $throwable")
                clearFile()
                if (!it.isDisposed) {
                    it.onError(throwable)
                }
            }
        }
    }

    /**
     * Yields IMG_, eight date digits, an underscore, six 24-hour time digits and .jpg, formatted
     * with the default locale.
     */
    private fun buildFileName(): String {
        val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
        ).format(Date())

        return "IMG_$timeStamp.jpg"
    }

    private fun clearFile() {
        downloadedFile = null
    }

    /**
     * Any download-complete broadcast triggers logStatus; the intent's own download id is not
     * read.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            logStatus()
        }
    }

    private var downloadId: Long? = null
    private var downloadManager: DownloadManager? = null

    /**
     * Returns at once while either field is null. Otherwise it reads the first row for downloadId
     * and logs its status. Reason codes outside the listed ones leave the reason text empty, and a
     * failure also clears downloadedFile.
     */
    private fun logStatus() {
        if (downloadId == null || downloadManager == null) {
            return
        }
        val query = DownloadManager.Query()
        query.setFilterById(downloadId!!)
        val cursor = downloadManager!!.query(query)
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    println("JS_DOWNLOAD_IMAGE :: SUCCESSFUL")
                }
                DownloadManager.STATUS_PAUSED -> {
                    var reasonText = ""
                    when (reason) {
                        DownloadManager.PAUSED_QUEUED_FOR_WIFI -> reasonText =
                            "PAUSED_QUEUED_FOR_WIFI"
                        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> reasonText =
                            "PAUSED_WAITING_FOR_NETWORK"
                        DownloadManager.PAUSED_WAITING_TO_RETRY -> reasonText =
                            "PAUSED_WAITING_TO_RETRY"
                        DownloadManager.PAUSED_UNKNOWN -> reasonText = "PAUSED_UNKNOWN"
                    }
                    println("JS_DOWNLOAD_IMAGE :: PAUSED: $reasonText")
                }
                DownloadManager.STATUS_PENDING -> {
                    println("JS_DOWNLOAD_IMAGE :: PENDING")
                }
                DownloadManager.STATUS_RUNNING -> {
                    println("JS_DOWNLOAD_IMAGE :: RUNNING")
                }
                DownloadManager.STATUS_FAILED -> {
                    var reasonText = ""
                    when (reason) {
                        DownloadManager.ERROR_CANNOT_RESUME -> reasonText = "ERROR_CANNOT_RESUME"
                        DownloadManager.ERROR_DEVICE_NOT_FOUND -> reasonText =
                            "ERROR_DEVICE_NOT_FOUND"
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> reasonText =
                            "ERROR_FILE_ALREADY_EXISTS"
                        DownloadManager.ERROR_FILE_ERROR -> reasonText = "ERROR_FILE_ERROR"
                        DownloadManager.ERROR_HTTP_DATA_ERROR -> reasonText = "ERROR_HTTP_DATA_ERROR"
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> reasonText =
                            "ERROR_INSUFFICIENT_SPACE"
                        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> reasonText =
                            "ERROR_TOO_MANY_REDIRECTS"
                        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> reasonText =
                            "ERROR_UNHANDLED_HTTP_CODE"
                        DownloadManager.ERROR_UNKNOWN -> reasonText = "ERROR_UNKNOWN"
                    }
                    println("JS_DOWNLOAD_IMAGE :: FAILED: $reasonText")
                    clearFile()
                }
            }
        }
    }

    fun register() {
        if (null != activity) {
            activity.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * Calling this without a prior register() makes the platform throw IllegalArgumentException.
     */
    fun unregister() {
        if (null != activity) {
            activity.unregisterReceiver(receiver)
        }
    }
}
