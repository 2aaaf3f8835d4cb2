package n.a.provider

import i.b.t_2

/**
 * Provides a value wrapped in [t_2], obtained by calling [load].
 */
interface SingleProvider<out T> {

    /**
     * Declared out T, so a provider of a subtype can stand in where a provider of its supertype is
     * expected.
     */
    fun load(): t_2<out T>

}
