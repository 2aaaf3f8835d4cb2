package app.lib.ui.guests.list.di

import org.koin.core.module.Module
import org.koin.dsl.module

object GuestListModule {
    fun getModule(): Module = module {
    }
}
