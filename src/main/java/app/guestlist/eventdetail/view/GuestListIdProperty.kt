/*
 * Exposes Guest's listId as a KProperty1 object; get casts its argument to Guest and reads the
 * field, and one shared companion instance serves all callers.
 */
package app.guestlist.eventdetail.view

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestListIdProperty : PropertyReference1() {

    /**
     * Getter descriptor: no arguments and an int result.
     */
    override fun getSignature() = "getListId()I"

    override val name: String get() = "listId"

    override fun get(o: Any?): Any? = (o as Guest).listId

    override fun getOwner(): KDeclarationContainer = Guest::class

    companion object {
        @JvmField
        val instance: KProperty1<*, *> = GuestListIdProperty()
    }
}
