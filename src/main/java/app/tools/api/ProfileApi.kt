/*
 * Retrofit service for reading and changing the profile. It offers a GET and a PATCH on the same
 * path, plus two multipart uploads for the avatar and background images.
 */
package app.tools.api

import io.reactivex.Single
import net.wellavik.data.network.models.homescreen.ProfileData
import net.wellavik.data.network.models.homescreen.UpdateAvatarImageData
import net.wellavik.data.network.models.homescreen.UpdateCoverImageData
import net.wellavik.data.network.models.homescreen.UpdateProfileData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface ProfileApi {

    @GET("tools/editFront")
    fun getProfile(): Single<ProfileData>

    /**
     * The changes travel as query parameters built from the map entries, not in the request body.
     */
    @PATCH("tools/editFront")
    fun updateProfile(@QueryMap bodyRequest: MutableMap<String, Any>): Single<UpdateProfileData>

    /**
     * The role text is sent as its own part named role, next to the file part.
     */
    @Multipart
    @POST("tools/main/upload/avatar")
    fun uploadAvatarImage(@Part ifile: MultipartBody.Part, @Part("role") role: RequestBody): Single<UpdateAvatarImageData>

    @Multipart
    @POST("tools/main/upload/background")
    fun uploadCoverImage(@Part file: MultipartBody.Part): Single<UpdateCoverImageData>

}
