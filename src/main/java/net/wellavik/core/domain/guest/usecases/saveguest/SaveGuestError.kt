/*
 * Errors the save guest use case reports; NotSaved wraps the failure that caused it.
 */
package net.wellavik.core.domain.guest.usecases.saveguest

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class SaveGuestError : ErrorResponse() {
    data class NotSaved(override val cause: Throwable? = null) : SaveGuestError()
}
