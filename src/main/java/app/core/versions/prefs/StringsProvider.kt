package app.core.versions.prefs

interface StringsProvider {
    /**
     * Get the string for the given key
     * @param keyResource Key of the string
     */
    fun getStringResource(keyResource: Int): String
}
