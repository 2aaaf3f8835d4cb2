/*
 * Checks, under Robolectric with Koin started from appModule, that AppEvents resolves to the very
 * same instance as SettingsRepository. It also checks that a ConsumableEvent on the open-URL
 * stream runs only its first consume callback, while the session id stays null.
 */
package app.events

import app.di5.appModule
import app.events.api.AppEvents
import app.events.model.ConsumableEvent
import app.settings.SettingsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppEventsTest {

    @Before
    fun setUp() {
        // Koin is started only when no context exists, since starting twice fails; tearDown stops
        // it so every test builds a new container.
        if (GlobalContext.getOrNull() == null) startKoin { modules(appModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appEventsIsTheSharedSettingsRepositoryAndAnEventReachesOnlyTheFirstConsumer() {
        val events: AppEvents = GlobalContext.get().get()
        assertSame(GlobalContext.get().get<SettingsRepository>(), events)

        events.observeOpenUrl().value = ConsumableEvent("https://web.test/page")
        val seen = mutableListOf<String>()
        events.observeOpenUrl().value?.consume { seen.add(it) }
        events.observeOpenUrl().value?.consume { seen.add(it) }

        assertEquals(listOf("https://web.test/page"), seen)
        assertNull(events.observeSessionId().value)
    }
}
