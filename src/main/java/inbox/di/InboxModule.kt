package inbox.di

import org.koin.core.module.Module
import org.koin.dsl.module

object InboxModule {
    fun getModule(): Module = module {
    }
}
