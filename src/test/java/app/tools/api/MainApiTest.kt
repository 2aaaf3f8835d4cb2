package app.tools.api

import android.preference.PreferenceManager
import app.core.environment.ApiEnvironment
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider
import backend.Backend
import backend.routes.HomeRoutes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApiTest {

    /** MainApplication's core URL, from the default preferences as it reads them. */
    private fun coreUrl(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        ApiEnvironment.init(object : PreferenceReader {
            override fun getPreference(key: String, value: String): String? = preferences.getString(key, value)
        }, object : StringsProvider {
            override fun getStringResource(keyResource: Int): String = ""
        }, 0)
        return "${ApiEnvironment.getCoreUrl()}/${ApiEnvironment.getHomeVersion()}/"
    }

    // MainApi's GET tools/main over the app's OkHttp, with the session header its clients add. Through
    // OkHttp until MainApi joins the build (its MainResponse needs the missing UserData and WebsiteData);
    // then: Retrofit.Builder().baseUrl(coreUrl()) ... .create(MainApi::class.java).getMain().blockingGet()
    private fun getMain(sessionCookie: String): JsonObject {
        val request = Request.Builder().url(coreUrl() + "tools/main").header("x-app-session-cookie", sessionCookie).build()
        OkHttpClient().newCall(request).execute().use {
            assertEquals(200, it.code())
            return JsonParser.parseString(it.body()!!.string()).asJsonObject["response"].asJsonObject
        }
    }

    @Test
    fun homeDataIsTheSignedInCouplesOverHttps() {
        val account = Backend.users.register("ana@example.com", "secret", "Ana")!!
        HomeRoutes.profile(account.visitor).apply {
            partnerName = "Luis"
            weddingDate = 1_900_000_000
        }

        val main = getMain("UC=${account.uc};USER_ID=${account.id};USER_TIPO=user;PHPSESSID=${account.phpSessionId};GUID=null")

        assertTrue(main["userData"].asJsonObject["isLogged"].asBoolean)
        val info = main["mainInfo"].asJsonObject
        assertEquals("Ana & Luis", info["titleString"].asString)
        assertEquals(1_900_000_000, info["weddingDate"].asLong)
        assertFalse(info["hasToShowInitPlanner"].asBoolean)
        assertEquals("tasks", main["sections"].asJsonArray[1].asString)
    }
}
