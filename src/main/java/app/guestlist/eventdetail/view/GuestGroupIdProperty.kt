/*
 * Exposes Guest's groupId as a KProperty1 object whose get casts its argument to Guest and reads
 * that field; callers share the single companion instance.
 */
package app.guestlist.eventdetail.view

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestGroupIdProperty : PropertyReference1() {

    override fun getSignature() = "getGroupId()I"

    override val name: String get() = "groupId"

    /**
     * A non-Guest argument throws ClassCastException.
     */
    override fun get(o: Any?): Any? = (o as Guest).groupId

    override fun getOwner(): KDeclarationContainer = Guest::class

    companion object {
        @JvmField
        val instance: KProperty1<*, *> = GuestGroupIdProperty()
    }
}
