/*
 * Asks the onboarding API to validate one mail address. Each call builds a new client tagged for
 * the native onboarding screen and returns the verdict as a Single.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.ValidateMailResponse

object ValidateMailService {
    fun validateMail(context: Context, email: String): Single<ValidateMailResponse> {
        return ApiClientFactory.createService(
            OnboardingApi::class.java,
            context,
            NativeScreen.NATIVE_ONBOARDING
        ).validateEmail(email)
    }
}
