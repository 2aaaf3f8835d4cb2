/*
 * Asks the onboarding API to start password recovery for a mail address. Each call creates a new
 * client tagged for the native onboarding screen and returns the reply as a Single.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.RecoverPasswordResponse

object RecoverPasswordService {
    fun recoverPassword(context: Context, mail: String): Single<RecoverPasswordResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .recoverPassword(mail)
    }
}
