/*
 * Contract for saving a guest: without an id it adds a guest, and with an id it edits that guest.
 * Either way it returns the saved result converted to the requested type T.
 */
package net.wellavik.core.domain.guest.usecases.saveguest

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface SaveGuestUseCase {
    operator fun<T: Any> invoke(input: SaveGuestInput, type: KClass<T>) : Single<Result<T, ErrorResponse>>
    operator fun<T: Any> invoke(id: Int, input: SaveGuestInput, type: KClass<T>) : Single<Result<T, ErrorResponse>>
}
