package app.core.versions.prefs

interface PreferenceReader {
    /**
     * Get a stored preference string
     * @param key Key of preference string
     * @param value Default value of preference string
     */
    fun getPreference(key: String, value: String): String?
}
