/*
 * Contract for turning a WebsiteInfoInput into a value of a caller-chosen type, delivered as a
 * Single Result with ErrorResponse failures.
 */
package n.a.a.d.a.d.website

import io.reactivex.Single
import net.wellavik.core.domain.guest.domain.entities.inputs.WebsiteInfoInput
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result
import kotlin.reflect.KClass

interface WebsiteInfoSource {
    fun <T : Any> fetchWebsiteInfo(
        input: WebsiteInfoInput,
        type: KClass<T>
    ): Single<Result<T, ErrorResponse>>
}
