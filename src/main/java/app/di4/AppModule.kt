/*
 * Registers one shared RetrofitHttpClient instance in Koin that can be resolved as HttpClient.
 */
package app.di4

import app.net.http.HttpClient
import app.net.http.RetrofitHttpClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val module: Module = module {
    single {
        RetrofitHttpClient()
    } bind HttpClient::class
}
