/*
 * File helpers for Android storage. They copy a file into MediaStore Downloads, read and write GPS
 * EXIF tags through a_2, and delete a file or a flat directory. They also decode a bitmap, test
 * whether a file sits under a cache subdirectory, and find or insert a MediaStore image row. Most
 * helpers catch every Throwable and either print it or return null/false, so failures are not
 * propagated.
 */
package com.bravatec.android.lib.android.extensions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import f5.a_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

fun File.copyFileToDownloadsFolder(contentResolver: ContentResolver): Uri? {
    val uri = Uri.fromFile(this)
    val mimeType = uri.mimeType(contentResolver)
    val cv = ContentValues()
    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
    cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    cv.put(MediaStore.MediaColumns.SIZE, length())
    val newImageUri =
        contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)

    // If insert returns null, nothing is copied and null is returned.
    if (newImageUri != null) {
        contentResolver.openOutputStream(newImageUri).use { outputStream ->
            val buf = ByteArray(1024)
            var len: Int
            BufferedInputStream(FileInputStream(absoluteFile)).use { inputStream ->
                while (inputStream.read(buf, 0, 1024).also { len = it } != -1) {
                    // A null output stream skips every write, but the inserted row stays.
                    outputStream?.write(buf, 0, len)
                }
                outputStream?.flush()
            }
        }
    }

    return newImageUri
}

fun File.addExifGeo(lat: Double, long: Double) {
    // A coordinate exactly 0.0, on the equator or prime meridian, skips writing entirely.
    if (lat == 0.0 || long == 0.0) return
    try {
        a_2(absolutePath).apply {
            this.X(
                f5.a_2.TAG_GPS_LATITUDE,
                lat.convertCoordinateToString()
            )
            this.X(
                f5.a_2.TAG_GPS_LONGITUDE,
                long.convertCoordinateToString()
            )
            this.T()
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun File.deleteFileOrDirectory() {
    try {
        if (isDirectory) {
            // Only direct children are deleted; a non-empty subdirectory survives, so the final
            // delete also fails, and those Boolean results are ignored.
            listFiles()?.forEach {
                    child ->
                child.delete()
            }
        }
        delete()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun File.getBitmap(): Bitmap? {
    return try {
        BitmapFactory.decodeFile(path)
    } catch (t: Throwable) {
        // Covers errors thrown while decoding; an unreadable file already makes decodeFile return
        // null.
        null
    }
}

fun File.hasExif(): Boolean {
    return try {
        val exifInterface = a_2(absolutePath)
        val latitude = exifInterface.d(
            f5.a_2.TAG_GPS_LATITUDE
        )
        // True only when both values are non-null and non-empty; longitude is read only if
        // latitude passes.
        !latitude.isNullOrEmpty() &&
            !exifInterface.d(
                f5.a_2.TAG_GPS_LONGITUDE
            ).isNullOrEmpty()
    } catch (t: Throwable) {
        t.printStackTrace()
        false
    }
}

fun File.isFileFromSubCacheDir(context: Context, cacheSubDir: String):
    Boolean {
    var directoryToCheck: File = this
    // Compares each ancestor, not the file itself, to the exact path string, e.g.
    // cache/img/a/b.jpg matches at its second ancestor for subdir "img".
    while (directoryToCheck.parentFile != null) {
        directoryToCheck = directoryToCheck.parentFile
        val directoryPath = directoryToCheck.absolutePath
        if (directoryPath == "${context.cacheDir.absolutePath}/$cacheSubDir") return true
    }
    return false
}

@SuppressLint("Range")
fun File.getImageContentUri(contentResolver: ContentResolver):
    Uri? {
    val filePath = absolutePath
    val cursor: Cursor? = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media._ID),
        MediaStore.Images.Media.DATA + "=? ",
        arrayOf(filePath), null
    )
    // A matching row yields its id appended to the collection URI, e.g. id 42 gives
    // EXTERNAL_CONTENT_URI/42.
    return if (cursor != null && cursor.moveToFirst()) {
        val id = cursor.getInt(
            cursor.getColumnIndex(MediaStore
                .MediaColumns._ID)
        )
        cursor.close()
        Uri.withAppendedPath(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            Integer.toString(id)
        )
    } else {
        cursor?.close()
        // With no matching row, a new one is inserted only for an existing file, returning
        // insert's result.
        if (exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            contentResolver.insert(
                MediaStore.Images.Media
                    .EXTERNAL_CONTENT_URI, values
            )
        } else {
            null
        }
    }
}
