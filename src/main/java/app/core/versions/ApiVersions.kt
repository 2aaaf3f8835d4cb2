/*
 * Holds the API version string for each ApiType, shared through a single companion instance.
 */
package app.core.versions

class ApiVersions {
    companion object {
        @JvmStatic
        val instance: ApiVersions = ApiVersions()

    }

    fun getVersionMap(): HashMap<ApiType, String> {
        // Builds a new map on every call, with an entry for each of the eight ApiType values. A
        // caller that edits the returned map therefore changes no other caller's view.
        val map = hashMapOf<ApiType, String>()
        map.put(ApiType.CORE, "2.5")
        map.put(ApiType.PUSHER, "2.5")
        map.put(ApiType.NATIVE_ONBOARDING, "2.5")
        map.put(ApiType.NATIVE_VENDORS, "v6")
        map.put(ApiType.NATIVE_VENDORS_EXPANDED, "v6")
        map.put(ApiType.NATIVE_CHAT, "v3")
        map.put(ApiType.NATIVE_HOME, "v6")
        map.put(ApiType.NATIVE_CHECKLIST, "v1")
        return map
    }

    enum class ApiType {
        CORE, PUSHER, NATIVE_ONBOARDING, NATIVE_CHAT, NATIVE_VENDORS, NATIVE_VENDORS_EXPANDED, NATIVE_HOME, NATIVE_CHECKLIST
    }
}
