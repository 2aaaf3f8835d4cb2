package app.core.environment

import app.core.versions.ApiVersions
import app.core.versions.ApiVersions.ApiType
import app.core.versions.prefs.PreferenceReader
import app.core.versions.prefs.StringsProvider

object ApiEnvironment {
    private lateinit var localPreferences: PreferenceReader
    private lateinit var stringsProvider: StringsProvider
    private var stringKeyResource: Int = 0
    /**
     * Read once, when the object is first touched; the other version getters query a freshly built
     * map on every call. The empty fallback is not taken while ApiVersions puts an entry for
     * NATIVE_CHECKLIST.
     */
    val nativeChecklistVersion: String = ApiVersions.instance.getVersionMap()[ApiType.NATIVE_CHECKLIST] ?: ""

    @JvmStatic
    fun getDomain(): String {
        // Suppose nothing is stored under App$Domain and the reader returns the given default.
        // This then yields weddings.example. A null from the reader throws at !!.
        return localPreferences.getPreference("App\$Domain", "weddings.example")!!
    }

    @JvmStatic
    fun getHomeVersion(): String = ApiVersions.instance.getVersionMap()[ApiType.NATIVE_HOME]!!

    @JvmStatic
    fun getVendorsVersion(expandedVersion: Boolean): String {
        return if (expandedVersion)
            ApiVersions.instance.getVersionMap()[ApiType.NATIVE_VENDORS_EXPANDED]!!
        else
            ApiVersions.instance.getVersionMap()[ApiType.NATIVE_VENDORS]!!
    }

    @JvmStatic
    fun getPusherVersion(): String {
        return ApiVersions.instance.getVersionMap()[ApiType.PUSHER]!!
    }

    @JvmStatic
    fun getChecklistVersion(): String {
        return nativeChecklistVersion
    }

    @JvmStatic
    fun getMobileDomain(): String {
        return localPreferences.getPreference("App\$DomainMobile", "m." + getDomain())!!
    }

    @JvmStatic
    fun getBpApiDomain(): String {
        return localPreferences.getPreference("App\$DomainApiBp", "bpapi." + getDomain())!!
    }

    @JvmStatic
    fun getWebDomain(): String {
        return localPreferences.getPreference("App\$DomainWeb", "www." + getDomain())!!
    }

    fun init(localPreferences: PreferenceReader, stringsProvider: StringsProvider, stringKeyResource: Int) {
        this.localPreferences = localPreferences
        this.stringsProvider = stringsProvider
        this.stringKeyResource = stringKeyResource
    }

    @JvmStatic
    fun getString(): String {
        return stringsProvider.getStringResource(stringKeyResource)
    }

    @JvmStatic
    fun isDomainUrl(url: String?): Boolean {
        // Case-sensitive substring test, so a URL that contains the domain anywhere matches. A
        // null url gives false.
        return url?.contains(getDomain(), false) ?: false
    }

    @JvmStatic
    fun getCoreUrl(): String = getApiBaseUrl() + "/core"

    @JvmStatic
    fun getAppUsersUrl(): String = "https://" + getApiDomain() + "/app_users/"

    @JvmStatic
    fun getLoginUrl(): String {
        return getWebBaseUrl() + "/users-login.php" + "?r=" + getWebBaseUrl() + "/app-loginresult.php"
    }

    @JvmStatic
    fun getSignupUrl(): String {
        return getWebBaseUrl() + "/users-signup.php" + "?r=" + getWebBaseUrl() + "/app-loginresult.php"
    }

    @JvmStatic
    fun getToolsUrl(): String = getApiBaseUrl() + "/tools"

    @JvmStatic
    fun getMobileBaseUrl(): String = "https://" + getMobileDomain()

    @JvmStatic
    fun getWebBaseUrl(): String = "https://" + getWebDomain()

    @JvmStatic
    fun getApiDomain(): String {
        return localPreferences.getPreference("App\$DomainApi", "api." + getDomain())!!
    }

    private fun getApiBaseUrl(): String = "https://" + getBpApiDomain()

    fun getCoreVersion(): String = ApiVersions.instance.getVersionMap()[ApiType.CORE]!!

    fun getChatVersion(): String {
        return ApiVersions.instance.getVersionMap()[ApiType.NATIVE_CHAT]!!
    }

    fun getOnboardingVersion(): String {
        return ApiVersions.instance.getVersionMap()[ApiType.NATIVE_ONBOARDING]!!
    }

}
