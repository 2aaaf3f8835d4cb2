package app.share

import android.content.Context

/**
 * The application context as the application module (app.di3) registers it.
 */
interface ServiceMarker

class ContextHolder(val context: Context) : ServiceMarker

interface ServiceInterface

class ContextService(val context: Context) : ServiceInterface
