/*
 * Exposes Guest's tableId as a KProperty1 object whose get casts its argument to Guest and reads
 * that field; callers share the single companion instance.
 */
package app.guestlist.eventdetail.view

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest

class GuestTableIdProperty : PropertyReference1() {

    override fun getSignature() = "getTableId()I"

    override val name: String get() = "tableId"

    /**
     * A non-Guest argument throws ClassCastException.
     */
    override fun get(o: Any?): Any? = (o as Guest).tableId

    override fun getOwner(): KDeclarationContainer = Guest::class

    companion object {
        @JvmField
        val instance: KProperty1<*, *> = GuestTableIdProperty()
    }
}
