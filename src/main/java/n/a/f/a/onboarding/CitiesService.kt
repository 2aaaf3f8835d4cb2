/*
 * Searches for cities that match the given text within one country through the onboarding API.
 * Each call builds a fresh client tagged for the native onboarding screen and returns the result
 * as a Single.
 */
package n.a.f.a.onboarding

import android.content.Context
import n.a.h.v.format.NativeScreen
import app.network.ApiClientFactory
import app.legacy.api.OnboardingApi
import io.reactivex.Single
import net.wellavik.datalegacy.api.responses.onboarding.CitiesResponse

object CitiesService {
    fun getCities(
        context: Context,
        searchText: String,
        idCountry: String
    ): Single<CitiesResponse> {
        return ApiClientFactory.createService(
                OnboardingApi::class.java,
                context,
                NativeScreen.NATIVE_ONBOARDING
            )
            .searchCities(searchText, idCountry)
    }
}
