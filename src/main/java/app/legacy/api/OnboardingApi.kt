/*
 * Declares the registration and sign-in endpoints as a Retrofit interface. Country and city
 * lookups are GET calls with query parameters. Email validation and password recovery post a
 * single form field. Sign-up validation and sign-up send multipart parts built from a
 * name-to-RequestBody map. Each call returns an RxJava Single holding the parsed response or an
 * error.
 */
package app.legacy.api

import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.CitiesResponse
import net.wellavik.datalegacy.api.responses.onboarding.CountriesResponse
import net.wellavik.datalegacy.api.responses.onboarding.RecoverPasswordResponse
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse
import net.wellavik.datalegacy.api.responses.onboarding.ValidateMailResponse
import net.wellavik.datalegacy.api.responses.onboarding.ValidateRegisterFormResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface OnboardingApi {

    @GET("countries/all")
    fun getCountries(): Single<CountriesResponse>

    /**
     * Both values are required strings and are sent as the searchText and idPais query parameters.
     */
    @GET("cities/search")
    fun searchCities(@Query("searchText") searchText: String, @Query("idPais") idPais: String): Single<CitiesResponse>

    @FormUrlEncoded
    @POST("auth/email/validate")
    fun validateEmail(@Field("mail") email: String): Single<ValidateMailResponse>

    /**
     * Each map key becomes a part name and its RequestBody becomes the part content. The
     * annotation keeps the value type from compiling to a wildcard, which Retrofit rejects.
     */
    @Multipart
    @POST("auth/signup/validate")
    fun validateSignUpForm(@PartMap map: @JvmSuppressWildcards Map<String, RequestBody>): Single<ValidateRegisterFormResponse>

    @FormUrlEncoded
    @POST("users/password/recover")
    fun recoverPassword(@Field("mail") email: String): Single<RecoverPasswordResponse>

    /**
     * A null field is left out of the form; the password travels in the form body.
     */
    @FormUrlEncoded
    @POST("auth/signin")
    fun signIn(@Field("mail") email: String?,
               @Field("password") password: String?,
               @Field("userAgent") userAgent: String?,
               @Field("access_token_fb") accessTokenFb: String?,
               @Field("access_token_google") accessTokenGoogle: String?,
               @Field("type") type: String?): Single<SignResponse>

    /**
     * Sends the same kind of part map as validateSignUpForm plus an optional image part. A null
     * imageFile is left out of the request.
     */
    @Multipart
    @POST("auth/signup")
    fun signUp(@PartMap map: @JvmSuppressWildcards Map<String, RequestBody>,
              @Part imageFile: MultipartBody.Part?): Single<SignResponse>
}
