package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse

object SignService {
    /**
     * Every field is nullable and is forwarded in this order: email, password, user agent, the
     * Facebook and Google tokens, then the sign-in type.
     */
    fun signUp(
        context: Context,
        email: String?,
        password: String?,
        userAgent: String?,
        facebookAccessToken: String?,
        googleAccessToken: String?,
        type: String?
    ): Single<SignResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .signIn(
                email, password, userAgent, facebookAccessToken,
                googleAccessToken, type
            )
    }
}
