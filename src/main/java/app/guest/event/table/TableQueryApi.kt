package app.guest.event.table

import io.reactivex.Single
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface TableQueryApi {
    /**
     * tableNumber may be null; typeClass is the target of converting the result.
     */
    fun <T : Any> queryTable(eventId: Int, tableId: Int, name: String, type: String, seats: Int, tableNumber: Int?,
                             typeClass: KClass<T>): Single<Result<T, ErrorResponse>>
}
