package app.share

object Constants {
    object DataManager {
        object Paths {
            /**
             * Paths of the web tabs on the web domain; the tab patterns (pattern_*) match them.
             */
            object Web {
                const val VENDORS = "/vendors"
                const val INSPIRATION = "/ideas"
                const val COMMUNITY = "/community"
            }
        }
    }
}
