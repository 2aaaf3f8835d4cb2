/*
 * Uploads a single cover image part through the profile API on the IO scheduler and maps the reply
 * into a cover image entity.
 */
package homescreen.profile

import app.injection.chat.ProfileCoverImageMapper
import app.tools.api.ProfileApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.domain.homescreen.profile.model.ProfileCoverImageEntity
import okhttp3.MultipartBody

class CoverImageUpdater(
        private val service: ProfileApi,
        private val mapper: ProfileCoverImageMapper
) {
    fun updateCoverImage(file: MultipartBody.Part): Single<ProfileCoverImageEntity> {
        // Any upload or mapping failure reaches the caller as an error of the returned Single.
        return service.uploadCoverImage(file)
            .subscribeOn(Schedulers.io())
            .map { mapper.mapFrom(it) }
    }
}
