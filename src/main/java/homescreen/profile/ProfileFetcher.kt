/*
 * Loads the current profile from the profile API on the IO scheduler and converts the response
 * into a profile entity.
 */
package homescreen.profile

import app.injection.chat.ProfileMapper
import app.tools.api.ProfileApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.wellavik.domain.homescreen.profile.model.ProfileEntity

class ProfileFetcher(
        private val service: ProfileApi,
        private val mapper: ProfileMapper
) {
    fun fetchProfile(): Single<ProfileEntity> {
        return service.getProfile()
            .subscribeOn(Schedulers.io())
            .map { mapper.mapFrom(it) }
    }
}
