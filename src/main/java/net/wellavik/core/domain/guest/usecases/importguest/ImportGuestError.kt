/*
 * Errors the guest import use case reports; NotImported carries the underlying cause, if any.
 */
package net.wellavik.core.domain.guest.usecases.importguest

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class ImportGuestError : ErrorResponse() {
    data class NotImported(override val cause: Throwable? = null) : ImportGuestError()
}
