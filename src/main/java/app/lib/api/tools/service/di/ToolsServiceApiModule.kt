/*
 * Returns an empty Koin module, so loading it registers no definitions.
 */
package app.lib.api.tools.service.di

import app.net.convert.Availability
import org.koin.core.module.Module
import org.koin.dsl.module

object ToolsServiceApiModule {
    fun getModule(apiUrl: String, networkManager: Availability): Module = module {
    }
}
