/*
 * Sealed error type for menu items; NotFound holds an optional cause, null by default.
 */
package n.a.a.d.a.d.menuitem

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class MenuItemError : ErrorResponse() {
    data class NotFound(override val cause: Throwable? = null) : MenuItemError()
}
