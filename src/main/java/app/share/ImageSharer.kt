/*
 * Offers a downloaded image to one fixed app package through an ACTION_SEND chooser. The file
 * becomes a content URI via MediaUtils, its MIME type comes from the file name, and read access is
 * granted both by intent flag and directly to that package. A null activity, null file or absent
 * file does nothing, and any thrown error is swallowed.
 */
package app.share

import analytics.MediaUtils
import android.app.Activity
import android.content.Intent
import br.com.casamentos.launcher.R
import java.io.File

class ImageSharer : ImageDownloader.Sharer {
    fun shareImage(activity: Activity?, file: File?) {
        try {
            if (activity != null && file != null) {
                if (file.exists()) {
                    val uri = MediaUtils.getImageUriForFile(activity, file)

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = MediaUtils.getMimeType(file.name)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.setPackage("com.instagram.android")
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.grantUriPermission("com.instagram.android",uri,Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The chooser's result comes back to the activity's onActivityResult under
                    // this request code.
                    activity.startActivityForResult(
                            Intent.createChooser(
                                    shareIntent,
                                    activity.getString(R.string.share)
                            ),
                            0x28e
                    )
                }
            }
        } catch (throwable: Throwable) {
            // sharing errors are ignored
        }
    }
}
