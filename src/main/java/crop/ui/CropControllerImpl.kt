/*
 * Runs an image pick-and-crop flow for a host activity: a dialog offers camera or gallery,
 * permissions are checked, and the chosen source is launched with startActivityForResult.
 * onActivityResult takes the picker result, loads it through Glide and, via
 * CropLoadBitmapListener, saves it to the cache and opens the cropper. The cropped uri read by
 * getCropResult goes to loadImageForCrop, which loads it and, via CropLoadFileListener, saves a
 * JPEG and reports it through the cropped or cancel callback. pickedUri is the state shared across
 * these steps, and the nested listeners call back into the controller to save files and read
 * callbacks.
 */
package crop.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import crop.R
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * targetSize sizes the final Glide load and maxSize only sets the cropper's aspect ratio; either
 * may be null, which skips that step.
 */
class CropControllerImpl(
    private val appCacheDir: File,
    private val targetSize: Pair<Int, Int>?,
    private val maxSize: Pair<Int, Int>?
) : CropController {

    /**
     * Uri of the image being worked on: set by startCamera, cleared by startGalleryPick, replaced
     * by result data or an explicit uri, and read by later steps as a fallback.
     */
    private var pickedUri: Uri? = null
    /**
     * Callbacks are stored as given, including null, and the listeners read them only when a load
     * finishes, so they can be set any time before that.
     */
    private var onImageCropped: ((File) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    /**
     * When WRITE_EXTERNAL_STORAGE is granted the gallery opens at once; otherwise only the
     * permission request is made and the gallery is not opened in this call.
     */
    @Suppress("DEPRECATION")
    override fun requestStoragePermission(activity: Activity?) {
        if (activity == null) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 30
            )
        } else {
            startGalleryPick(activity)
        }
    }

    @Suppress("DEPRECATION")
    override fun requestCameraPermission(activity: Activity?) {
        if (activity == null) return
        // If either permission is missing, a request is made that lists only the missing ones. For
        // example, with camera granted but storage not, the array has one element. The camera
        // starts only when both are granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            val permissionsToRequest = mutableListOf<String>()
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.CAMERA)
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                40
            )
        } else {
            startCamera(activity)
        }
    }

    override fun setOnCancel(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }

    override fun onActivityResult(activity: Activity?, data: Intent?) {
        // Without data in the result the previously stored uri (e.g. from the camera) is used
        if (data != null && data.data != null) {
            pickedUri = data.data
        }
        if (pickedUri != null && activity != null) {
            // First stage: the listener saves the loaded bitmap as a cache file and starts the
            // cropper on it, or calls onCancel if loading or saving fails.
            Glide.with(activity).asBitmap().load(pickedUri).listener(CropLoadBitmapListener(pickedUri!!, this, activity)).submit()
        }
    }

    /**
     * Names come from the millisecond clock, so two saves in the same millisecond would write the
     * same file.
     */
    private fun createImageFile(storageDir: File): File = File(storageDir, System.currentTimeMillis().toString() + ".jpg")

    override fun setOnImageCropped(onImageCropped: ((File) -> Unit)?) {
        this.onImageCropped = onImageCropped
    }

    override fun loadImageForCrop(activity: Activity?, uri: Uri?) {
        // Without a uri, the image picked last is loaded.
        val image = uri ?: pickedUri
        if (activity == null || image == null) return
        // Stored so that a later call with no uri reloads this same image.
        pickedUri = image
        val options = RequestOptions()
        // When targetSize is set, its width and height are passed to Glide's override; without it
        // no size is requested.
        targetSize?.let { (width, height) ->
            options.override(width, height)
        }
        // Final stage: CropLoadFileListener writes the bitmap to a new cache file and passes it to
        // onImageCropped, or calls onCancel.
        Glide.with(activity).asBitmap().apply(options).load(pickedUri).listener(CropLoadFileListener(activity, this, image)).submit()
    }

    /**
     * The positive button leads to the camera path and the negative one to the gallery path, each
     * through its permission check.
     */
    override fun showUploadDialog(activity: Activity?) {
        if (activity == null) return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.alert_title_uploader)
        builder.setMessage(R.string.alert_message_uploader)
        builder.setPositiveButton(R.string.alert_button_camera, CameraChoiceListener(activity, this))
        builder.setNegativeButton(R.string.alert_button_gallery, GalleryChoiceListener(activity, this))
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The folder is created one level under appCacheDir. The mkdir result is not checked, so a
     * failure appears later as a failed write and a null save.
     */
    private fun getPlannerCacheDir(): File {
        val dir = File(appCacheDir, "planner_cache_dir")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * Returns null for a null bitmap or when writeBitmap throws. The return inside let exits this
     * method with the file or null.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?): File? {
        return bitmap?.let {
            val dir = getPlannerCacheDir()
            val file = createImageFile(dir)
            var fileSaved = false
            try {
                writeBitmap(bitmap, file)
                fileSaved = true
            } catch (t: Throwable) {
                fileSaved = false
            }
            return if (fileSaved) file else null
        }
    }

    /**
     * From Q on, a MediaStore entry is inserted under Pictures with the custom_scheme string as
     * subfolder, and its content uri is returned; that uri may be null if the insert fails. Before
     * Q, a file uri in that public Pictures subfolder is returned, or null if the folder cannot be
     * created.
     */
    private fun Context.createImageUri(): Uri? {
        val mediaStorageDirectory = getString(R.string.custom_scheme)
        // Names have one-second resolution, so before Q two captures in the same second share a
        // path.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val timeStamp = sdf.format(Date())
        val filename = "img_$timeStamp.jpg"
        val dirPictures = Environment.DIRECTORY_PICTURES
        val imgFile: Uri?
        imgFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "$dirPictures" + File.separator + mediaStorageDirectory)
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            var file = File(Environment.getExternalStoragePublicDirectory(dirPictures), mediaStorageDirectory)
            if (!file.exists() && !file.mkdirs()) return null
            file = File(file, filename)
            return Uri.fromFile(file)
        }
        return imgFile
    }

    private fun startCamera(activity: Activity?) {
        if (activity == null) return
        // The output uri is kept because the camera result may carry no data, and onActivityResult then
        // falls back to it. If it is null, no camera starts and no callback runs.
        pickedUri = activity.createImageUri()
        pickedUri?.let {
            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, pickedUri)
            activity.startActivityForResult(takePhotoIntent, 401)
        }
    }

    private fun startGalleryPick(activity: Activity?) {
        if (activity == null) return
        // Cleared so that onActivityResult only uses the uri from the gallery result. Request code 301.
        pickedUri = null
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        activity.startActivityForResult(galleryIntent, 301)
    }

    /**
     * Compresses to JPEG at quality 90 from a bitmap made by Bitmap.createBitmap over the full
     * bounds with an identity Matrix.
     */
    private fun writeBitmap(bitmap: Bitmap, file: File) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix(), true)
            bmp!!.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
        } catch (t: Throwable) {
            try {
                out?.close()
            } catch (ignored: Throwable) {
            }
            throw Throwable()
        }
    }

    /**
     * Opens the cropper with a fixed aspect ratio and without counter-rotation or flipping; its
     * result comes back to the activity under request code 501.
     */
    private fun startCrop(activity: Activity?, uri: Uri) {
        if (activity == null) return
        val options = CropImage.activity(uri)
        options.setActivityTitle(null)
        options.setCropMenuCropButtonTitle(activity.getString(R.string.alert_message_ok))
        options.setActivityMenuIconColor(ContextCompat.getColor(activity, R.color.color_menu))
        options.setFixAspectRatio(true)
        options.setAllowCounterRotation(false)
        options.setAllowFlipping(false)
        // maxSize supplies only the ratio, for example (400, 300) gives 4:3; the crop output size
        // is not limited here.
        maxSize?.let { (width, height) ->
            options.setAspectRatio(width, height)
        }
        activity.startActivityForResult(options.getIntent(activity), 501)
    }

    /**
     * Reads the cropper's result from the returned intent; the safe call yields null when the
     * library returns no result.
     */
    override fun getCropResult(data: Intent?): Uri? {
        return CropImage.getActivityResult(data)?.uri
    }

    /**
     * Exposed for the nested listeners, which hold the controller and read the callbacks when
     * their load completes.
     */
    fun getOnImageCropped(): ((File) -> Unit)? = onImageCropped
    fun getOnCancel(): (() -> Unit)? = onCancel

    /**
     * Reports the final image: a saved file goes to onImageCropped, and a failed save or failed
     * load goes to onCancel. Returning false lets Glide still deliver the bitmap to the submitted
     * target.
     */
    class CropLoadFileListener(
        activity: Activity?,
        private val controller: CropControllerImpl,
        private val uri: Uri
    ) : RequestListener<Bitmap>
    {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            val outputFile = controller.saveBitmapToFile(resource)
            return if (outputFile != null) {
                controller.getOnImageCropped()?.invoke(outputFile)
                false
            } else {
                controller.getOnCancel()?.invoke()
                false
            }
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            controller.getOnCancel()?.invoke()
            return false
        }
    }

    /**
     * Saves the picked image as a file in the cache before cropping, so the cropper starts on a
     * local file uri instead of the camera or gallery uri.
     */
    private class CropLoadBitmapListener(
        private val uri: Uri,
        private val controller: CropControllerImpl,
        private val activity: Activity
    ) : RequestListener<Bitmap>
    {
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            val savedFile = controller.saveBitmapToFile(resource)
            if (savedFile == null) {
                controller.getOnCancel()?.invoke()
                return false
            }
            val imageUri = Uri.fromFile(savedFile)
            controller.startCrop(activity, imageUri)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            controller.getOnCancel()?.invoke()
            return false
        }
    }

    /**
     * Each choice listener dismisses the dialog before the permission check, so the dialog is gone
     * when a permission prompt or the picker appears.
     */
    private class CameraChoiceListener(private val activity: Activity, private val controller: CropControllerImpl) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            controller.requestCameraPermission(activity)
        }
    }

    /**
     * Same pattern as the camera choice, but leads to the storage permission check and the
     * gallery.
     */
    private class GalleryChoiceListener(private val activity: Activity, private val controller: CropControllerImpl) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            controller.requestStoragePermission(activity)
        }
    }

}
