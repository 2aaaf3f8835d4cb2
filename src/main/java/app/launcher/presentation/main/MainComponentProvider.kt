/*
 * Builds a new ShakeManager on the application instance each time provideComponent is called.
 */
package app.launcher.presentation.main

import app.shake.ShakeManager
import net.wellavik.launcher.MainApplication

class MainComponentProvider {
    fun provideComponent(): ShakeManager {
        return ShakeManager(MainApplication.getInstance())
    }
}
