/*
 * Contract for uploading an image file, emitting one Result with a string value or an
 * ErrorResponse.
 */
package guest.invitation2

import io.reactivex.Single
import java.io.File
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestImageUploader {
    fun uploadImage(imageFile: File): Single<Result<String, ErrorResponse>>
}
