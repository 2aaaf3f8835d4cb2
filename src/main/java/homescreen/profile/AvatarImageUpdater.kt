/*
 * Uploads an avatar image together with a role part through the profile API and maps the server
 * reply into a profile avatar image entity, delivered as a single asynchronous result.
 */
package homescreen.profile

import app.injection.chat.ProfileAvatarImageMapper
import app.tools.api.ProfileApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.domain.homescreen.profile.model.ProfileAvatarImageEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Part

class AvatarImageUpdater(
        private val service: ProfileApi,
        private val mapper: ProfileAvatarImageMapper
) {
    fun updateAvatarImage(@Part file: MultipartBody.Part, @Part("role") role: RequestBody): Single<ProfileAvatarImageEntity> {
        // The request is subscribed on the IO scheduler and no observeOn is applied, so callers
        // pick the thread they observe on.
        return service.uploadAvatarImage(file, role)
            .subscribeOn(Schedulers.io())
            .map { mapper.mapFrom(it) }
    }
}
