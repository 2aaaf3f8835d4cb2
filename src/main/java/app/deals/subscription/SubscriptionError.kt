/*
 * Subscription errors; NotSubscribed wraps whatever failure caused it, possibly none.
 */
package app.deals.subscription

import net.wellavik.libraries.base.classes.ErrorResponse

internal sealed class SubscriptionError : ErrorResponse() {

    data class NotSubscribed(override val cause: Throwable? = null) : SubscriptionError()

}
