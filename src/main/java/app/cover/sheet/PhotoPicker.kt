/*
 * Lets the user pick a cover or avatar image from the camera or gallery, checks runtime
 * permissions, and saves the chosen image as a JPEG in the app cache for upload through
 * HomeViewModel. Control runs from showPickerDialog through a click listener to a permission
 * request or to a launch under result code 770 to 772. loadImage then saves the image and posts it
 * on linkEvent with code 13001 to 13003, and onImageResult reloads it at a fixed size, saves it
 * again and hands the file over. vm.state.deepLinkUri carries the image between launch and result,
 * and a null file means the pick failed.
 */
package app.cover.sheet


import app.styles.R
import analytics.MediaUtils
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import app.countdown.HomeScreenFragment
import app.countdown.HomeViewModel
import app.ui.base.SingleEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoPicker {

    companion object {

        /**
         * Names the file by a type prefix and the current time in milliseconds, such as
         * cover-<millis>.jpg. Two saves of one type in the same millisecond get the same name, and
         * the later write replaces the earlier file.
         */
        private fun createImageFile(folder: File, type: CoverImageType): File {
            val prefix = when (type) {
                CoverImageType.COVER -> "cover-"
                CoverImageType.USER_AVATAR -> "user-"
                CoverImageType.PARTNER_AVATAR -> "partner-"
            }
            return File(folder, "$prefix${System.currentTimeMillis()}.jpg")
        }

        /**
         * Every saved image goes into one subfolder of the app cache. mkdir creates only that last
         * level and its result is not checked, so a failed create shows up later as a write
         * failure in saveBitmap.
         */
        private fun getProfileCacheDir(vm: HomeViewModel): File {
            return File(vm.getApp().cacheDir, "home_edit_profile").apply {
                if (!exists()) mkdir()
            }
        }

        /**
         * Returns null for a missing bitmap or for any error while writing, so callers treat null
         * as a failed pick. On success the file sits in the cache folder under a fresh name.
         */
        private fun saveBitmap(vm: HomeViewModel, bitmap: Bitmap?, type: CoverImageType): File? {
            bitmap ?: return null
            val pictureFile = createImageFile(getProfileCacheDir(vm), type)
            return try {
                writeBitmapToFile(bitmap, pictureFile)
                pictureFile
            } catch (ignored: Throwable) {
                null
            }
        }

        /**
         * Together with createImageRequestBody and createTypeRequestBody, this builds the parts of
         * a multipart upload. The image goes under the form field "file" with the fixed file name
         * image.jpg, whatever its name on disk.
         */
        fun createMultipartPart(requestBody: RequestBody): MultipartBody.Part {
            return MultipartBody.Part.createFormData("file", "image.jpg", requestBody)
        }

        fun createImageRequestBody(file: File): RequestBody {
            return RequestBody.create(MediaType.parse("image/jpeg"), file)
        }

        /**
         * Sends the text partner for true and owner for false, typed as multipart form data.
         */
        fun createTypeRequestBody(isPartner: Boolean): RequestBody {
            return RequestBody.create(MultipartBody.FORM, if (isPartner) "partner" else "owner")
        }

        /**
         * When the intent carries a URI in data.data, that URI replaces deepLinkUri. When the
         * intent or its data is null, the URI stored earlier by launchCamera is loaded instead, or
         * null after launchGallery. The load runs asynchronously through submit and reports only
         * through UploadLoadListener.
         */
        fun loadImage(vm: HomeViewModel, data: Intent?, type: CoverImageType) {
            if (data != null && data.data != null) {
                vm.state.deepLinkUri = data.data
            }
            Glide.with(vm.getApp()).asBitmap().also {
                it.load(vm.state.deepLinkUri)
                it.listener(UploadLoadListener(vm, type))
                it.submit()
            }
        }

        // 13001: cover, 13002: own avatar, 13003: partner avatar
        fun onImageResult(vm: HomeViewModel, uri: Uri?, requestCode: Int) {
            // A null URI reports failure at once: the cover gets uploadProfileCover(null), and the
            // avatars call uploadProfileAvatar(null) with isAvatarOwner false for 13002 and true
            // for 13003. Any other code does nothing.
            if (uri == null) {
                when (requestCode) {
                    13001 -> vm.uploadProfileCover(null)
                    13002 -> vm.uploadProfileAvatar(null, isAvatarOwner = false)
                    13003 -> vm.uploadProfileAvatar(null, isAvatarOwner = true)
                }
            } else {
                vm.state.deepLinkUri = uri
                // The cover is requested at 400 by 400 and every other code at 300 by 300. For
                // example, 13003 loads at 300 by 300, while an unknown code still loads but
                // ResourceLoadListener then uploads nothing.
                val dim = when (requestCode) {
                    13001 -> 400 to 400
                    else -> 300 to 300
                }
                val options = RequestOptions().override(dim.first, dim.second)
                Glide.with(vm.getApp()).asBitmap().apply(options).also {
                    it.load(vm.state.deepLinkUri)
                    it.listener(ResourceLoadListener(requestCode, vm))
                    it.submit()
                }
            }
        }

        /**
         * MediaUtils.createMediaUri gives the camera a target URI, kept in deepLinkUri so
         * loadImage can read the photo after the activity returns. If no URI comes back, the
         * camera is not started and nothing is reported.
         */
        private fun launchCamera(fragment: HomeScreenFragment, type: CoverImageType) {
            fragment.viewModel.state.deepLinkUri =
                    MediaUtils.createMediaUri(1, fragment.requireContext())
            if (fragment.viewModel.state.deepLinkUri != null) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            fragment.viewModel.state.deepLinkUri)
                    // Camera and gallery share the result codes 770, 771 and 772 per type, so
                    // loadImage tells them apart only by whether the result intent carries data.
                    val requestCode = when (type) {
                        CoverImageType.COVER -> 770
                        CoverImageType.USER_AVATAR -> 771
                        CoverImageType.PARTNER_AVATAR -> 772
                    }
                    // If the fragment has no activity, the launch is skipped without notice.
                    fragment.activity?.startActivityForResult(takePictureIntent, requestCode)
                }
            }
        }

        private fun launchGallery(fragment: HomeScreenFragment, type: CoverImageType) {
            // The camera URI is cleared first, so a gallery result without data makes loadImage
            // load null rather than an earlier camera file.
            fragment.viewModel.state.deepLinkUri = null
            Intent(Intent.ACTION_GET_CONTENT).also { photoPickerIntent ->
                photoPickerIntent.type = "image/*"
                val requestCode = when (type) {
                    CoverImageType.COVER -> 770
                    CoverImageType.USER_AVATAR -> 771
                    CoverImageType.PARTNER_AVATAR -> 772
                }
                fragment.activity?.startActivityForResult(photoPickerIntent, requestCode)
            }
        }

        /**
         * Draws the whole bitmap through an identity matrix with filtering, then writes it as JPEG
         * at quality 90. Any failure closes the stream, ignoring errors from close, and rethrows a
         * new plain Throwable without the original cause; saveBitmap turns that into null.
         */
        private fun writeBitmapToFile(bold: Bitmap, pictureFile: File) {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(pictureFile)
                Bitmap.createBitmap(bold, 0, 0, bold.width, bold.height,
                        Matrix(), true)!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
                fos.close()
            } catch (e: Throwable) {
                try {
                    fos?.close()
                } catch (ignored: Throwable) {}
                throw Throwable()
            }
        }

        /**
         * Does nothing while the fragment has no context or its previous dialog is still showing,
         * which keeps taps from stacking dialogs. The dialog is stored on the fragment so
         * requestGalleryPermissions can dismiss it. The positive button leads to the camera and
         * the negative one to the gallery.
         */
        fun showPickerDialog(homeScreenFragment: HomeScreenFragment, type: CoverImageType) {
            if (homeScreenFragment.context == null || homeScreenFragment.dialog?.isShowing == true) return
            AlertDialog.Builder(homeScreenFragment.requireContext()).apply {
                setMessage(R.string.alert_message_uploader)
                setTitle(R.string.alert_title_uploader)
                setPositiveButton(R.string.alert_button_camera,
                        CameraClickListener(homeScreenFragment, type))
                setNegativeButton(R.string.alert_button_gallery,
                        GalleryClickListener(homeScreenFragment, type))
            }.also {
                homeScreenFragment.dialog = it.create()
                homeScreenFragment.dialog?.show()
            }
        }

        /**
         * The camera path also needs storage write access. When either permission is missing, only
         * the missing ones are requested, under code 701, 703 or 705 for cover, own avatar or
         * partner avatar. For example, with CAMERA granted and storage denied, a cover asks for
         * WRITE_EXTERNAL_STORAGE alone under 701. This method does not launch the camera after the
         * request.
         */
        fun requestCameraPermissions(homeScreenFragment: HomeScreenFragment, type: CoverImageType) {
            if (homeScreenFragment.context == null) return
            if (ContextCompat.checkSelfPermission(homeScreenFragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(homeScreenFragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                launchCamera(homeScreenFragment, type)
            } else {
                val permissions = ArrayList<String>()
                if (ContextCompat.checkSelfPermission(homeScreenFragment.requireContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA)
                }
                if (ContextCompat.checkSelfPermission(homeScreenFragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                // Without an activity no request is made, so the tap has no effect.
                if (homeScreenFragment.activity != null) {
                    val code = when (type) {
                        CoverImageType.COVER -> 701
                        CoverImageType.USER_AVATAR -> 703
                        CoverImageType.PARTNER_AVATAR -> 705
                    }
                    ActivityCompat.requestPermissions(homeScreenFragment.requireActivity(), permissions.toTypedArray(), code)
                }
            }
        }

        /**
         * Gallery codes 702, 704 and 706 are the even counterparts of the camera codes. The picker
         * dialog is dismissed first in every case. Without a context the permission is not
         * checked, and a request is made if an activity exists.
         */
        fun requestGalleryPermissions(homeScreenFragment: HomeScreenFragment, type: CoverImageType) {
            homeScreenFragment.dialog?.dismiss()
            if (homeScreenFragment.context != null &&
                    ContextCompat.checkSelfPermission(homeScreenFragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                launchGallery(homeScreenFragment, type)
            } else if (homeScreenFragment.activity != null) {
                val code = when (type) {
                    CoverImageType.COVER -> 702
                    CoverImageType.USER_AVATAR -> 704
                    CoverImageType.PARTNER_AVATAR -> 706
                }
                ActivityCompat.requestPermissions(homeScreenFragment.requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), code)
            }
        }

        /**
         * Handles the first, full-size load of the picked image. It saves a copy to the cache and
         * posts the file URI with the same codes onImageResult takes, or reports failure through
         * the view model.
         */
        class UploadLoadListener(
                private val vm: HomeViewModel,
                private val type: CoverImageType
        ) : RequestListener<Bitmap> {

            override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
            ): Boolean {
                // If saving fails, the failure path runs instead, so the view model still gets a
                // null upload.
                val file = saveBitmap(vm, resource, type)
                        ?: return onLoadFailed(null, model, target, isFirstResource)
                val uri = Uri.fromFile(file)
                when (type) {
                    CoverImageType.COVER -> vm.state.linkEvent.postValue(
                            SingleEvent(uri to 13001))
                    CoverImageType.USER_AVATAR -> vm.state.linkEvent.postValue(
                            SingleEvent(uri to 13002))
                    CoverImageType.PARTNER_AVATAR -> vm.state.linkEvent.postValue(
                            SingleEvent(uri to 13003))
                }
                // Returning false lets Glide go on to notify its target as usual; neither listener
                // consumes the event on any path.
                return false
            }

            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
            ): Boolean {
                // These are the same null uploads as in onImageResult: USER_AVATAR passes
                // isAvatarOwner false and PARTNER_AVATAR passes true.
                when (type) {
                    CoverImageType.COVER -> vm.uploadProfileCover(null)
                    CoverImageType.USER_AVATAR -> vm.uploadProfileAvatar(null, isAvatarOwner = false)
                    CoverImageType.PARTNER_AVATAR -> vm.uploadProfileAvatar(null, isAvatarOwner = true)
                }
                return false
            }
        }

        /**
         * Handles the resized load from onImageResult. It saves the bitmap and passes the file
         * straight to the upload, where a null file from a failed save stands for failure.
         */
        class ResourceLoadListener(
                private val requestCode: Int,
                private val vm: HomeViewModel
        ) : RequestListener<Bitmap> {

            override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
            ): Boolean {
                // An unknown request code matches no branch, so the loaded bitmap is dropped with
                // neither an upload nor a failure report.
                when (requestCode) {
                    13001 -> vm.uploadProfileCover(
                            saveBitmap(vm, resource, CoverImageType.COVER))
                    13002 -> vm.uploadProfileAvatar(
                            saveBitmap(vm, resource, CoverImageType.USER_AVATAR),
                            false)
                    13003 -> vm.uploadProfileAvatar(
                            saveBitmap(vm, resource, CoverImageType.PARTNER_AVATAR),
                            true)
                }
                return false
            }

            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
            ): Boolean {
                // Mirrors UploadLoadListener.onLoadFailed, keyed by request code instead of type;
                // an unknown code reports nothing.
                when (requestCode) {
                    13001 -> vm.uploadProfileCover(null)
                    13002 -> vm.uploadProfileAvatar(null, false)
                    13003 -> vm.uploadProfileAvatar(null, true)
                }
                return false
            }
        }

        /**
         * Sends the negative, gallery button of the picker dialog to the storage permission check
         * for the same image type.
         */
        class GalleryClickListener(
                private val fragment: HomeScreenFragment,
                private val type: CoverImageType
        ) : DialogInterface.OnClickListener {

            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                requestGalleryPermissions(fragment, type)
            }
        }

        /**
         * Sends the positive, camera button of the picker dialog to the camera and storage
         * permission check for the same image type.
         */
        class CameraClickListener(
                private val fragment: HomeScreenFragment,
                private val type: CoverImageType
        ) : DialogInterface.OnClickListener {

            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                requestCameraPermissions(fragment, type)
            }
        }
    }
}
