/*
 * Exposes Guest's statusId as a KProperty1 object whose get casts its argument to Guest and reads
 * that field; callers share the single companion instance.
 */
package app.guestlist.eventdetail.view

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestStatusIdProperty : PropertyReference1() {

    /**
     * Getter descriptor: no arguments and an int result.
     */
    override fun getSignature() = "getStatusId()I"

    override val name: String get() = "statusId"

    override fun get(o: Any?): Any? = (o as Guest).statusId

    override fun getOwner(): KDeclarationContainer = Guest::class

    companion object {
        @JvmField
        val instance: KProperty1<*, *> = GuestStatusIdProperty()
    }
}
