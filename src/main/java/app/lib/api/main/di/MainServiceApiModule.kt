package app.lib.api.main.di

import app.net.convert.Availability
import org.koin.core.module.Module
import org.koin.dsl.module

object MainServiceApiModule {
    fun getModule(apiUrl: String, networkManager: Availability): Module = module {
    }
}
