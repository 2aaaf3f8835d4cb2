/*
 * Sends a multipart sign-up request in three chained steps. A Callable builds the text form
 * fields, a mapper pairs them with an optional JPEG avatar fetched from the Facebook Graph picture
 * URL, and a second mapper posts both through the onboarding API. Nothing is built or downloaded
 * until the returned Single is subscribed. Picasso's get() is synchronous, so the avatar step
 * blocks on whichever thread the caller subscribes on. Any failure while fetching or encoding the
 * avatar is swallowed, and sign-up goes ahead without it.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RegisterUserService {

    // Builds the form parts, attaches the Facebook avatar when available and sends the sign-up request
    fun registerUser(
        context: Context,
        name: String, email: String, password: String, date: String,
        idCountry: String, idTown: String, idRegion: String,
        role: String, facebookId: String, newsletter: Boolean, userAgent: String,
        customerId: String, facebookToken: String, googleToken: String,
        type: String
    ): Single<SignResponse> {
        // flatMap makes the API Single part of this chain, so its response or error reaches the
        // subscriber directly.
        return buildRegisterQuery(
            name, email, password, date, idCountry, idTown,
            idRegion, role, facebookId, newsletter, userAgent,
            customerId, facebookToken, googleToken, type
        )
            .map(RegisterUserParametersMapper(context, facebookId))
            .flatMap(SignRequestMapper(context))
    }

    fun buildRegisterQuery(
        name: String, email: String, password: String, date: String,
        idCountry: String, idTown: String, idRegion: String,
        role: String, facebookId: String, newsletter: Boolean, userAgent: String,
        customerId: String, facebookToken: String, googleToken: String,
        type: String
    ): Single<Map<String, RequestBody>> {
        // fromCallable runs the field building only at subscription and turns any exception it
        // throws into an error signal.
        return Single.fromCallable(
            RegisterUserQuery(
                name, email, password, date,
                idCountry, idTown, idRegion,
                role, facebookId, userAgent, newsletter,
                customerId, facebookToken, googleToken, type
            )
        )
    }

    fun buildAvatarPart(context: Context, fcbId: String?): MultipartBody.Part? {
        return try {
            // Any failure from here on, such as a missing url or a failed download, lands in the
            // catch below and yields null.
            val fcbUrl = buildFacebookPictureUrl(fcbId)
            val bitmap = Picasso.with(context)
                .load(fcbUrl)
                .get()
            val stream = ByteArrayOutputStream()
            // Encodes as JPEG at quality 90 into memory, so the whole image is held as one byte
            // array.
            bitmap.compress(
                android.graphics.Bitmap.CompressFormat.JPEG,
                90, stream
            )
            val bytes = stream.toByteArray()
            createImagePart("avatar", "avatar.jpg", "image/jpeg", bytes)
        } catch (ex: Throwable) {
            // The error is only printed. The caller gets null, and registration continues without
            // an avatar part.
            ex.printStackTrace()
            null
        }
    }

    fun buildFacebookPictureUrl(facebookId: String?): String? {
        var url: String? = null
        // For example, id "123" gives the large picture URL under graph.facebook.com/123, while
        // null or "" leaves the url null.
        if (!android.text.TextUtils.isEmpty(facebookId)) {
            url =
                "https://graph.facebook.com/" + facebookId + "/picture?type=large"
        }
        return url
    }

    fun createImagePart(
        name: String?,
        filename: String?,
        mediaType: String?,
        bytes: ByteArray?
    ): MultipartBody.Part? {
        var part: MultipartBody.Part? = null
        // Returns null when name, filename or media type is null or empty, or when bytes is null
        // or zero-length.
        if (!android.text.TextUtils.isEmpty(name) && !android.text.TextUtils.isEmpty(filename) && !android.text.TextUtils.isEmpty(
                mediaType
            ) && bytes != null && bytes.isNotEmpty()
        ) {
            try {
                part = MultipartBody.Part.createFormData(
                    name, filename,
                    RequestBody.create(MediaType.parse(mediaType), bytes)
                )
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
        return part
    }

    /**
     * Second step: passes the form map through unchanged and adds the avatar part, which may be
     * null.
     */
    private class RegisterUserParametersMapper(private val context: Context, private val fcbId: String?) :
        Function<Map<String, RequestBody>, RegisterUserParameters> {
        @Throws(Exception::class)
        override fun apply(query: Map<String, RequestBody>): RegisterUserParameters {
            return RegisterUserParameters(query, buildAvatarPart(context, fcbId))
        }
    }

    /**
     * Carries values between the two mapping steps. A null avatarFile is handed to signUp as is.
     */
    data class RegisterUserParameters(
        val query: Map<String, RequestBody>,
        val avatarFile: MultipartBody.Part?
    )

    /**
     * Last step: creates a new API client for each request and returns its sign-up Single for
     * flatMap.
     */
    private class SignRequestMapper(private val context: Context) :
        Function<RegisterUserParameters, Single<SignResponse>> {
        @Throws(Exception::class)
        override fun apply(parameters: RegisterUserParameters): Single<SignResponse> {
            return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
                .signUp(parameters.query, parameters.avatarFile)
        }
    }

    /**
     * Here userAgent comes before newsletter, the reverse of registerUser's parameter list. The
     * constructor call in buildRegisterQuery follows this order.
     */
    private class RegisterUserQuery(
        private val name: String,
        private val email: String,
        private val password: String,
        private val date: String,
        private val idCountry: String,
        private val idTown: String,
        private val idRegion: String,
        private val role: String,
        private val facebookId: String,
        private val userAgent: String,
        private val newsletter: Boolean,
        private val customerId: String,
        private val facebookToken: String,
        private val googleToken: String,
        private val type: String
    ) : Callable<Map<String, RequestBody>> {

        @Throws(Exception::class)
        override fun call(): Map<String, RequestBody> {
            // Every value, empty strings included, is sent as a plain form text body. The map keys
            // become the part names, so idCountry goes out as idPais and idTown as idPoblacion.
            val query = hashMapOf<String, RequestBody>()
            query["name"] = RequestBody.create(MultipartBody.FORM, name)
            query["mail"] = RequestBody.create(MultipartBody.FORM, email)
            query["password"] = RequestBody.create(MultipartBody.FORM, password)
            query["date"] = RequestBody.create(MultipartBody.FORM, date)
            query["idPais"] = RequestBody.create(MultipartBody.FORM, idCountry)
            query["idPoblacion"] = RequestBody.create(MultipartBody.FORM, idTown)
            query["idProvincia"] = RequestBody.create(MultipartBody.FORM, idRegion)
            query["role"] = RequestBody.create(MultipartBody.FORM, role)
            query["fcb_id"] = RequestBody.create(MultipartBody.FORM, facebookId)
            query["userAgent"] = RequestBody.create(MultipartBody.FORM, userAgent)
            // The Boolean is sent as the text "true" or "false".
            query["boletin"] = RequestBody.create(MultipartBody.FORM, if (newsletter) "true" else "false")
            query["id_custom_user"] = RequestBody.create(MultipartBody.FORM, customerId)
            query["access_token_fb"] = RequestBody.create(MultipartBody.FORM, facebookToken)
            query["access_token_google"] = RequestBody.create(MultipartBody.FORM, googleToken)
            query["type"] = RequestBody.create(MultipartBody.FORM, type)
            return query
        }
    }
}
