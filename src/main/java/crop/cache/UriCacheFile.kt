/*
 * Copies the content behind a uri into the app cache dir under its DISPLAY_NAME and returns that
 * file. It returns null when the query gives no cursor or no first row.
 */
package crop.cache

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

fun Uri.toCacheFile(context: Context): File? {
    val cursor: Cursor? = context.contentResolver.query(this, null, null, null, null)
    cursor?.use {
        if (it.moveToFirst()) {
            val fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            // Only the last path segment is used so the copy stays inside the cache dir
            val file = File(context.cacheDir, File(fileName).name)
            // A file with the same name is overwritten. If no input stream opens, an empty file is
            // still created and returned.
            context.contentResolver.openInputStream(this).use { input ->
                FileOutputStream(file).use { outputStream ->
                    input?.copyTo(outputStream)
                }
            }
            return file
        }
    }
    return null
}
