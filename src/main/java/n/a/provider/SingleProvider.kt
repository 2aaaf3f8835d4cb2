package n.a.provider

import io.reactivex.Single

/**
 * Provides a value wrapped in [Single], obtained by calling [load].
 */
interface SingleProvider<out T> {

    /**
     * Declared out T, so a provider of a subtype can stand in where a provider of its supertype is
     * expected.
     */
    fun load(): Single<out T>

}
