package app.share

// Remembers in the given preferences whether the tutorial has already been shown.
object TutorialPrefs {

    /**
     * A null preferences object reads as not shown and makes marking a no-op.
     */
    fun isTutorialShown(settings: android.content.SharedPreferences?): Boolean =
            settings?.getBoolean("TutorialActivity\$Show", false) ?: false

    fun markTutorialShown(settings: android.content.SharedPreferences?) {
        settings?.edit()?.putBoolean("TutorialActivity\$Show", true)?.apply()
    }
}
