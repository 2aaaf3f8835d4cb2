/*
 * Supplies a Retrofit instance; each read of client calls provide() again.
 */
package app.web.config

import retrofit2.Retrofit

interface ProviderSource {
    fun provide(): Retrofit

    val client: Retrofit
        get() = provide()
}
