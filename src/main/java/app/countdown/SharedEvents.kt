package app.countdown

import android.app.Application
import app.events.api.AppEvents
import org.koin.android.ext.android.inject

// Resolves the shared events instance lazily from Koin.
internal fun createSharedEvents(app: Application): AppEvents {
    // Returning the delegate's value forces the Koin lookup to run during this call.
    val sharedEvents: AppEvents by app.inject()
    return sharedEvents
}
