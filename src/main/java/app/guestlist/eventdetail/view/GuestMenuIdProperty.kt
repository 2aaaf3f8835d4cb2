/*
 * Exposes Guest's menuId as a KProperty1 object; get casts its argument to Guest and reads the
 * field, and one shared companion instance serves all callers.
 */
package app.guestlist.eventdetail.view

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestMenuIdProperty : PropertyReference1() {

    override fun getSignature() = "getMenuId()I"

    override val name: String get() = "menuId"

    /**
     * A non-Guest argument throws ClassCastException.
     */
    override fun get(o: Any?): Any? = (o as Guest).menuId

    override fun getOwner(): KDeclarationContainer = Guest::class

    companion object {
        @JvmField
        val instance: KProperty1<*, *> = GuestMenuIdProperty()
    }
}
