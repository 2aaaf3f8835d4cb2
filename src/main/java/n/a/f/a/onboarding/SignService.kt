package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.SignResponse

object SignService {
    /**
     * Every credential is nullable and is forwarded in this order: email, password, Facebook id
     * and token, then Google id and token.
     */
    fun signUp(
        context: Context,
        email: String?,
        password: String?,
        facebookId: String?,
        facebookAccessToken: String?,
        googleId: String?,
        googleAccessToken: String?
    ): Single<SignResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .signIn(
                email, password, facebookId, facebookAccessToken,
                googleId, googleAccessToken
            )
    }
}
