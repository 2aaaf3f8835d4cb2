/*
 * Draws one event row of a guest's invite-to section in an expandable list and keeps it in step
 * with the guest being edited in GuestData. The row counts as invited (hasEvent) when the guest's
 * event list has an entry with this event's id. buildEventFor lays that entry over the base event,
 * and bindEvent draws the title, switch and the attendance, menu, table and list rows from the
 * result. A tap on a property sends a request on propertyChanges; answers for this event that
 * arrive on inviteProperties are written into the guest's entry and drawn. Switch toggles go out
 * on guestEventChanges.
 */
package app.guestlist.map.inviteto.guest

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.ui.expandable.item.BaseExpandableItem
import app.ui.util.setSafeOnClickListener
import app.ui.util.setTextColorRes
import app.planner.multi.guestlist.ui.R
import app.ui.binding2.InviteToEventBinding
import app.guestlist.manage.store.ManageGuestStore.GuestData
import app.guestlist.manage.store.ManageGuestStore.InviteTo
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEditable
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEvent
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormEventProperty
import net.wellavik.planner.ui.views.keyvaluehorizontal.KeyValueHorizontalView

/**
 * The stored isCouple, changed only through setCouple, decides whether the separator shows, while
 * the switch lock follows the couple flag of the edited guest.
 */
class GuestInviteToEventViewHolder(
    private val editableProvider: GuestData?,
    private val propertyChannel: InviteTo?,
    private val showEventSection: Boolean,
    val event: FormInfoGuestEvent,
    expanded: Boolean = false,
    private var isCouple: Boolean = false
) : BaseExpandableItem() {

    /**
     * Null until bindView; the observers skip redrawing while it is null.
     */
    private var binding: InviteToEventBinding? = null
    /**
     * Whether the guest's event list holds this event; it drives properties visibility, the switch
     * state, the separator and the bottom padding.
     */
    private var hasEvent: Boolean = false

    init {
        // Both subscriptions exist only when propertyChannel is non-null, and the guest observer
        // also needs editableProvider.
        propertyChannel?.let { channel ->
            channel.manager.observeWith(channel.inviteProperties) { prop ->
                if (prop.eventId != event.id) {
                    return@observeWith
                }
                applyPropertyToView(prop)
                // The answer is also stored in the guest's matching event entry so a later
                // buildEventFor sees it; if the guest has no entry for this event, only the view
                // changes.
                editableProvider?.currentEditableGuest?.value?.eventList?.let { eventList ->
                    eventList.firstOrNull { it.id == prop.eventId }?.let { formEvent ->
                        when (prop.type) {
                            FormEventProperty.Type.ATTENDANCE -> {
                                // status keeps the raw value: an answer whose id equals
                                // Guest.Status.ATTENDING.value later becomes ATTENDING through
                                // Guest.Status.fromValue and is drawn as confirmed.
                                formEvent.status = prop.id
                            }
                            FormEventProperty.Type.TABLE -> {
                                formEvent.selectedTable = FormInfoGuestEditable.Selected(prop.id, prop.value)
                            }
                            FormEventProperty.Type.MENU -> {
                                formEvent.selectedMenu = FormInfoGuestEditable.Selected(prop.id, prop.value)
                            }
                            FormEventProperty.Type.LIST -> {
                                formEvent.selectedList = FormInfoGuestEditable.Selected(prop.id, prop.value)
                            }
                        }
                    }
                }
            }
            editableProvider?.let {
                // Each change to the edited guest recounts hasEvent and, once a binding exists,
                // redraws from the merged event, or from the base event when the guest lacks this
                // one.
                channel.manager.observeWith(it.currentEditableGuest) { currentGuest ->
                    val builtEvent = buildEventFor(currentGuest)
                    hasEvent = builtEvent != null
                    binding?.let { v ->
                        bindEvent(v, builtEvent ?: event, currentGuest.isCouple)
                    }
                }
            }
        }
    }

    fun setCouple(isCouple: Boolean) {
        this.isCouple = isCouple
    }

    /**
     * The request carries the current selection id and this event's id; the chosen value comes
     * back through inviteProperties.
     */
    private fun notifyPropertyChange(id: Int?, type: FormEventProperty.Type) {
        propertyChannel?.propertyChanges?.onNext(FormEventProperty(id, type = type, eventId = event.id))
    }

    private fun applyPropertyToView(property: FormEventProperty) {
        val view = when (property.type) {
            FormEventProperty.Type.ATTENDANCE -> binding?.attendanceRow
            FormEventProperty.Type.MENU -> binding?.menuRow
            FormEventProperty.Type.TABLE -> binding?.tableRow
            FormEventProperty.Type.LIST -> binding?.listRow
        }
        // Does nothing before bindView, since every row lookup goes through the nullable binding.
        view?.let {
            bindKeyValue(it, property.value, property.id, property.type)
        }
    }

    fun bindKeyValue(view: KeyValueHorizontalView, keyValue: String?, id: Int?, type: FormEventProperty.Type) {
        // A null or empty value shows the arrow as a prompt to pick one; a filled value hides it.
        view.hasArrow = keyValue.isNullOrEmpty()
        view.value = keyValue
        // Key, value and arrow all send the same request, so a tap anywhere on the row opens the
        // same choice.
        view.findViewById<TextView>(R.id.tvValue)?.apply {
            setSafeOnClickListener { notifyPropertyChange(id, type) }
            styleValue(this, type, id)
        }
        view.findViewById<TextView>(R.id.tvKey)?.apply {
            setSafeOnClickListener { notifyPropertyChange(id, type) }
        }
        view.findViewById<ImageView>(R.id.ivArrow)?.apply {
            setSafeOnClickListener { notifyPropertyChange(id, type) }
        }
    }

    fun styleValue(view: TextView, type: FormEventProperty.Type, id: Int?) {
        when (type) {
            FormEventProperty.Type.ATTENDANCE -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(R.dimen.font_size_body))
                view.setTypeface(view.typeface, Typeface.BOLD)

                // id is the raw status value; null or any value other than attending or declined
                // is styled as pending.
                when (id) {
                    Guest.Status.ATTENDING.value -> view.setTextColorRes(R.color.guest_attending)
                    Guest.Status.DECLINED.value -> view.setTextColorRes(R.color.guest_declined)
                    else -> view.setTextColorRes(R.color.guest_pending)
                }
            }
            else -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(R.dimen.font_size_hero))
                view.setTypeface(view.typeface, Typeface.NORMAL)
                view.setTextColorRes(R.color.super_light_gray)
            }
        }
    }

    fun updateSeparator(separator: View) {
        // With the event section shown, the separator also hides while the guest is invited to
        // this event; a couple row always hides it, and invisible keeps its space.
        if (showEventSection) {
            separator.setVisibleOrInvisible(!isCouple && !hasEvent)
        } else {
            separator.setVisibleOrInvisible(!isCouple)
        }
    }

    /**
     * Replaces all padding: zero on three sides, and the large spacing at the bottom only when
     * asked.
     */
    fun View.setBottomPadding(hasPadding: Boolean) {
        setPadding(0, 0, 0, if (hasPadding) resources.getDimension(R.dimen.spacing_large).toInt() else 0)
    }

    fun View.setCompactPadding() {
        val padding = resources.getDimension(R.dimen.spacing_small).toInt()
        setPadding(0, padding, 0, padding)
    }

    private fun bindEvent(binding: InviteToEventBinding, event: FormInfoGuestEvent, isCouple: Boolean) {
        binding.apply {
            formSwitcher.text = event.title
            // This uses hasEvent as it stood before the recount near the end of this method.
            val propertiesShown = showEventSection && hasEvent
            propertiesLayout.setVisibleOrGone(propertiesShown)

            val context = rootLayout.context
            binding.attendanceRow.apply {
                val key = when (event.status) {
                    Guest.Status.ATTENDING -> context.getString(R.string.guest_list_section_invite_to_attendance_confirmed)
                    Guest.Status.DECLINED -> context.getString(R.string.guest_list_section_invite_to_attendance_declined)
                    else -> context.getString(R.string.guest_list_section_invite_to_attendance_pending)
                }
                val id = event.status?.value
                bindKeyValue(this, key, id, FormEventProperty.Type.ATTENDANCE)
            }

            // Each sub-row shows only when the event offers that kind of option, yet it is still
            // bound while hidden.
            menuLayout.setVisibleOrGone(event.hasMenus)
            binding.menuRow.apply {
                bindKeyValue(this, event.selectedMenu?.title, event.selectedMenu?.id, FormEventProperty.Type.MENU)
            }

            tableLayout.setVisibleOrGone(event.hasTables)
            binding.tableRow.apply {
                bindKeyValue(this, event.selectedTable?.name, event.selectedTable?.id, FormEventProperty.Type.TABLE)

            }

            listLayout.setVisibleOrGone(event.hasLists)
            binding.listRow.apply {
                bindKeyValue(this, event.selectedList?.title, event.selectedList?.id, FormEventProperty.Type.LIST)
            }

            // The callback is emptied before checked is assigned, so that if the setter fires
            // onCheckChanged, nothing is emitted and no nested redraw starts.
            binding.formSwitcher.onCheckChanged = {}
            formSwitcher.switcheable = !isCouple
            formSwitcher.checked = hasEvent
            // A toggle publishes the shown event with its new state, then redraws from the guest
            // data; if the guest's list does not include the event yet, the base event is drawn.
            formSwitcher.onCheckChanged = { checked ->
                hasEvent = checked
                propertyChannel?.guestEventChanges?.onNext(Pair(event, checked))
                val data = editableProvider?.currentEditableGuest?.value
                val builtEvent = if (data != null) {
                    buildEventFor(data)
                } else {
                    null
                }
                this@GuestInviteToEventViewHolder.binding?.let {
                    bindEvent(it, builtEvent ?: event, data?.isCouple ?: false)
                }
            }
            // The separator is set with the hasEvent value from before the recount below.
            updateSeparator(separatorView)
            // hasEvent is recounted from the guest's event list, replacing any switch state stored
            // earlier; with no editableProvider it ends false.
            hasEvent = editableProvider?.currentEditableGuest?.value?.let { buildEventFor(it) } != null
            if (showEventSection) {
                propertiesLayout.setVisibleOrGone(hasEvent)
                // Here the holder's own isCouple decides, not the isCouple argument that locks the
                // switch.
                separatorView.setVisibleOrInvisible(!this@GuestInviteToEventViewHolder.isCouple && !hasEvent)
            }
            formSwitcher.setCompactPadding()
            contentLayout.setBottomPadding(showEventSection && hasEvent)
        }
    }

    fun onCoupleChanged(isCouple: Boolean) {
    }

    override fun getLayoutRes(): Int = R.layout.view_holder_guest_invite_to_event

    override fun bindView(itemView: View?, position: Int) {
        itemView?.let {
            // The first draw runs before binding is stored; after that the guest observer can
            // redraw this row.
            val bind = InviteToEventBinding.bind(it)
            bindFromEditable(bind)
            binding = bind
        }
    }

    fun bindFromEditable(bind: InviteToEventBinding) {
        val editable = editableProvider?.currentEditableGuest?.value
        val currentEvent = editable?.let { buildEventFor(it) }

        hasEvent = currentEvent != null
        // Without a matching guest event, the base event is shown with its selections cleared
        val shownEvent = currentEvent ?: event.copy().apply {
            status = null
            selectedTable = null
            selectedMenu = null
            selectedList = null
        }
        bindEvent(bind, shownEvent, editable?.isCouple ?: false)
    }

    /**
     * Returns null when the guest's event list is null or lacks this event's id, which is what
     * marks the row as not invited.
     */
    private fun buildEventFor(editable: FormInfoGuestEditable): FormInfoGuestEvent? {
        val formEvent = editable.eventList?.firstOrNull { it.id == event.id } ?: return null
        // Fields the entry leaves empty, and selections without an id, keep the base event's
        // values, because the copy starts from event.
        return event.copy().apply {
            status = formEvent.status?.let {
                Guest.Status.fromValue(it)
            }
            formEvent.selectedList?.let {
                it.id?.let { id ->
                    selectedList = FormInfoGuestEvent.SelectedList(id.toInt(), it.title ?: "")
                }
            }
            formEvent.selectedMenu?.let {
                it.id?.let { id ->
                    selectedMenu = FormInfoGuestEvent.SelectedMenu(id.toInt(), it.title ?: "")
                }
            }
            // A table selection is rebuilt from its id and title alone; the other two arguments
            // are passed as fixed values.
            formEvent.selectedTable?.let {
                it.id?.let { id ->
                    selectedTable = FormInfoGuestEvent.SelectedTable(id.toInt(), it.title ?: "", 0, "")
                }
            }
        }
    }

    /**
     * Drops the binding reference when the holder is collected.
     */
    override fun finalize() {
        binding = null
    }
}
