/*
 * Registers one shared MainThreadJsonStream in Koin, so requests for JsonStream get that instance.
 */
package app.di6

import app.json.stream.JsonStream
import app.json.stream.MainThreadJsonStream
import org.koin.dsl.bind
import org.koin.dsl.module

val jsonStreamModule = module {

    single {
        MainThreadJsonStream()
    } bind JsonStream::class
}
