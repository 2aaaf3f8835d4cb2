package app.di5

import app.events.api.AppEvents
import app.settings.SettingsRepository
import r.e.c.e.b
import r.e.c.e.d_2
import r.e.c.e.e_2
import r.e.d.a

// Registers SettingsRepository as a single instance that can also be resolved as AppEvents.
public val appModule: r.e.c.i.a = r.e.d.b {
    val beanDefinition = b<SettingsRepository>(null, null, SettingsRepository::class)
    // The lambda takes no injected arguments, so this binding depends on no other definitions.
    beanDefinition.n { SettingsRepository() }
    beanDefinition.o(d_2.Single)
    a(beanDefinition, e_2(false, false))
    beanDefinition.a(AppEvents::class)
}
