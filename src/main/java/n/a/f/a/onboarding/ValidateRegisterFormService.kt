/*
 * Checks a sign-up form with the server before registering. buildValidationQuery turns the form
 * values into text form parts, and validateRegisterForm posts such a map through a new onboarding
 * API client and returns the verdict as a Single.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.ValidateRegisterFormResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ValidateRegisterFormService {
    fun validateRegisterForm(
        context: Context,
        query: Map<String, RequestBody>
    ): Single<ValidateRegisterFormResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .validateSignUpForm(query)
    }

    /**
     * The key names and encodings match the first eleven fields of RegisterUserService's query.
     * The customer id, social tokens and type are not included.
     */
    fun buildValidationQuery(
        name: String, email: String, password: String, date: String,
        idCountry: String, idTown: String, idRegion: String,
        role: String, facebookId: String, newsletter: Boolean, userAgent: String
    ): MutableMap<String, RequestBody> {
        // The returned map is mutable, so callers can add parts before passing it to
        // validateRegisterForm.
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
        // As in registration, newsletter true is sent as the text "true".
        query["boletin"] = RequestBody.create(MultipartBody.FORM, if (newsletter) "true" else "false")
        return query
    }
}
