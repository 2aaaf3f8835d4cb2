/*
 * Contract for picking an image from camera or gallery, cropping it, and reporting the result file
 * or a cancel through callbacks; activity arguments may be null.
 */
package crop.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

interface CropController {
    fun requestStoragePermission(activity: Activity?)
    fun requestCameraPermission(activity: Activity?)
    fun loadImageForCrop(activity: Activity?, uri: Uri? = null)
    fun getCropResult(data: Intent?): Uri?
    fun onActivityResult(activity: Activity?, data: Intent? = null)

    fun showUploadDialog(activity: Activity?)
    fun setOnImageCropped(onImageCropped: ((File) -> Unit)?)
    fun setOnCancel(onCancel: (() -> Unit)?)
}
