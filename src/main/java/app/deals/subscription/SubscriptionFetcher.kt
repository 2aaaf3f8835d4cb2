/*
 * Declares a status lookup for any number of deal ids, giving a value or an ErrorResponse.
 */
package app.deals.subscription

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface SubscriptionFetcher {
    fun fetchStatus(vararg dealIds: Int): Single<Result<Any, ErrorResponse>>
}
