/*
 * Fetches the country list from the onboarding API. Each call builds a new client tagged for the
 * native onboarding screen and returns the request as an RxJava Single.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.CountriesResponse

object CountriesService {
    fun getCountries(context: Context): Single<CountriesResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .getCountries()
    }
}
