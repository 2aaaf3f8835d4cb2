/*
 * Hosts the guest form as a full-screen dialog. It builds a GuestFormPresenter from the ids given
 * to newInstance, lays the form out as expandable sections in one RecyclerView, and reacts to the
 * streams of the presenter's tables store. Those streams drive the loading overlay, errors, the
 * invite-to rows and closing. The store's click streams open picker dialogs, and each choice is
 * written back into the store. On completion onSaved receives whether a new guest was tracked and
 * the presenter's tableId, onDismiss runs on any close, and the store manager's disposables are
 * released in onDestroy.
 */
package app.guestlist.map.inviteto

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridavex.GuestSelectorAdapter
import app.bridavex.GuestSelectorItem
import app.guest.manage.form.GuestFormPresenter
import app.guestlist.manage.store.GuestError
import app.guestlist.map.inviteto.guest.GuestContactViewHolder
import app.guestlist.map.inviteto.guest.GuestInfoViewHolder
import app.guestlist.map.inviteto.guest.GuestInviteToEventViewHolder
import app.guestlist.map.inviteto.guest.GuestItemWithMargins
import app.guestlist.map.inviteto.guest.GuestListSelectorViewHolder
import app.guestlist.map.inviteto.guest.RemoveOrUnlinkGuestItem
import app.ui.binding2.ManageGuestBinding
import app.ui.expandable.ExpandableAdapter
import app.ui.expandable.header.HeaderExpandableData
import app.ui.util.setVisibleOrGone
import br.com.casamentos.launcher.R
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormEventProperty
import org.koin.android.ext.android.get

/**
 * Full-screen host of the manage-guest form: a guest related to parentId, the guest guestId to
 * edit, its group and the event to invite it to. onDismiss runs when the dialog closes, onSaved
 * with (a new guest was saved, saved guest id) once the form is saved.
 */
class ManageGuestDialogFragment : DialogFragment(R.layout.dialog_manage_guest) {

    companion object {
        fun newInstance(
            parentId: Int?,
            guestId: Int?,
            groupId: Int?,
            eventId: Int? = null,
            onDismiss: () -> Unit,
            onSaved: (Boolean, Int?) -> Unit
        ) = ManageGuestDialogFragment().apply {
            this.parentId = parentId
            this.guestId = guestId
            this.groupId = groupId
            this.eventId = eventId
            this.onDismiss = onDismiss
            this.onSaved = onSaved
        }
    }

    /**
     * newInstance sets these on the instance itself, and none of them is written to the fragment's
     * arguments Bundle.
     */
    private var parentId: Int? = null
    private var guestId: Int? = null
    private var groupId: Int? = null
    private var eventId: Int? = null
    private var onDismiss: (() -> Unit)? = null
    private var onSaved: ((Boolean, Int?) -> Unit)? = null
    private var presenter: GuestFormPresenter? = null
    private var newGuestSaved = false

    /**
     * setStyle has to run before the dialog is created, which is why it is called in onCreate, and
     * the full-screen style replaces the default floating window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ManageGuestBinding.bind(view)
        // The form loads the main guest with its related guests, and shows the one edited.
        val presenter = GuestFormPresenter(parentId ?: guestId, guestId, groupId, eventId, get(), get(), get(), get(), get(), get())
        // The presenter is kept in a field so that pickProperty and onDestroy can reach it after
        // this method returns.
        this.presenter = presenter
        // Every stream observed below comes from this store.
        val store = presenter.tables
        binding.tvManageGuestTitle.setText(if (guestId == null) R.string.guest_list_add_guest else R.string.guest_list_edit_guest)
        binding.tvManageGuestCancel.setOnClickListener { dismiss() }
        // Save only starts the presenter's work, and the dialog stays open until state.completed
        // or state.requestClose emits.
        binding.tvManageGuestSave.setOnClickListener { presenter.refresh() }
        // The presenter also serves as the retry listener of the error view.
        binding.ceError.retryListener = presenter

        val adapter = ExpandableAdapter()
        binding.rvManageGuestContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvManageGuestContent.adapter = adapter
        // The guests of the form, and a last item that adds one more.
        val selector = GuestListSelectorViewHolder(GuestSelectorAdapter(mutableListOf(GuestSelectorItem(hover = true)), store.guestSelector, store.information))
        // The guest and contact sections are built once here and reused by every rebuild in the
        // eventList observer.
        val guestSection = section(R.string.guest_list_section_guest, GuestInfoViewHolder(store.information))
        val contactSection = section(R.string.guest_list_section_contact, GuestContactViewHolder(store.contact))

        with(store) {
            // On each eventList emission the list is rebuilt with one invite-to row per event. The
            // remove item is included only when guestId is set, and listOfNotNull drops it when a
            // guest is being added. expandAll then opens every section.
            manager.observeWith(data.eventList) { events ->
                val inviteToSection = section(R.string.guest_list_section_invite_to,
                    *events.map { GuestInviteToEventViewHolder(data, inviteTo, true, it) }.toTypedArray())
                val remove = guestId?.let { RemoveOrUnlinkGuestItem(getString(R.string.guest_list_remove)) { presenter.navigateBack() } }
                adapter.setItems(listOfNotNull(selector, guestSection, contactSection, inviteToSection, remove), false)
                adapter.expandAll()
            }
            manager.observeWith(state.loading) { binding.clLoading.setVisibleOrGone(it) }
            // The flag is set once and never cleared, and it is read only when completed fires, so
            // it counts only if trackNewGuest emitted before that.
            manager.observeWith(state.trackNewGuest) { newGuestSaved = true }
            // onSaved receives the flag as it stands at this moment together with the presenter's
            // tableId, and then dismiss also triggers onDismiss.
            manager.observeWith(state.completed) {
                onSaved?.invoke(newGuestSaved, presenter.tableId)
                dismiss()
            }
            // A close request reports onSaved(false, null) only when the presenter is dirty, so an
            // untouched form closes without calling onSaved.
            manager.observeWith(state.requestClose) {
                if (presenter.dirty) onSaved?.invoke(false, null)
                dismiss()
            }
            manager.observeWith(state.error) { error ->
                // Name and e-mail errors are shown by their fields.
                if (error !is GuestError.Name && error !is GuestError.Email && error != GuestError.Unknown) {
                    // For any other error the loading overlay is hidden and the error view shown,
                    // and showError's first argument is true only for ErrorResponse.NoInternet.
                    binding.clLoading.setVisibleOrGone(false)
                    binding.ceError.showError(error is ErrorResponse.NoInternet, "")
                }
            }
            manager.observeWith(information.onGroupClick) {
                // Without form info the group list is empty and the picker offers no choices. The
                // picked index points into this same list, so groups[it] is the row that was
                // tapped.
                val groups = presenter.formInfo?.groupList.orEmpty()
                pick(groups.map { it.name }) { presenter.updateTable(groups[it].id, groups[it].name) }
            }
            manager.observeWith(information.onAgeRangeClick) {
                // Each pair holds the stored id and its label's resource. Picking index 1 writes
                // AGE_CHILD_ID into the current editable guest, if there is one, and pushes the
                // child label to information.ageRange.
                val ages = listOf(FormEventProperty.AGE_ADULT_ID to R.string.age_adult,
                    FormEventProperty.AGE_CHILD_ID to R.string.age_child, FormEventProperty.AGE_BABY_ID to R.string.age_baby)
                pick(ages.map { getString(it.second) }) {
                    data.currentEditableGuest.value?.ageRange = ages[it].first
                    information.ageRange.onNext(getString(ages[it].second))
                }
            }
            manager.observeWith(information.onNotesClick) { notes ->
                val input = EditText(requireContext()).apply { setText(notes) }
                // Only OK sends the edited text to onNotesChanged, and closing the dialog any
                // other way leaves the notes as they were.
                AlertDialog.Builder(requireContext()).setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ -> information.onNotesChanged.onNext(input.text.toString()) }
                    .show()
            }
            manager.observeWith(inviteTo.propertyChanges) { property -> pickProperty(property) }
        }
        presenter.clearSelection()
    }

    private fun section(title: Int, vararg items: app.ui.expandable.item.BaseExpandableItem) =
        GuestItemWithMargins(HeaderExpandableData(getString(title)), items.toList())

    /**
     * onPicked receives the tapped position, and every caller maps the names from the same list it
     * later indexes with that position.
     */
    private fun pick(names: List<String>, onPicked: (Int) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setItems(names.toTypedArray()) { _, which -> onPicked(which) }
            .show()
    }

    /**
     * The choices of one event property: the attendance statuses, or the event's tables, menus or
     * lists. The one picked goes back to the event's row.
     */
    private fun pickProperty(property: FormEventProperty) {
        // Returns without showing a dialog when no presenter exists or when the property's eventId
        // is not in the current event list.
        val store = presenter?.tables ?: return
        val event = store.data.eventList.value?.find { it.id == property.eventId } ?: return
        // The when is used as a value, so every Type needs a branch. Each choice is an (id, label)
        // pair, and the attendance ids are Guest.Status values.
        val choices: List<Pair<Int, String>> = when (property.type) {
            FormEventProperty.Type.ATTENDANCE -> listOf(
                Guest.Status.PENDING.value to getString(R.string.guest_list_section_invite_to_attendance_pending),
                Guest.Status.ATTENDING.value to getString(R.string.guest_list_section_invite_to_attendance_confirmed),
                Guest.Status.DECLINED.value to getString(R.string.guest_list_section_invite_to_attendance_declined))
            FormEventProperty.Type.TABLE -> event.tableList.map { it.id to it.name }
            FormEventProperty.Type.MENU -> event.menuList.map { it.id to it.name }
            FormEventProperty.Type.LIST -> event.listList.map { it.id to it.name }
        }
        // The pick goes back as a new FormEventProperty that keeps the property's type and eventId
        // and takes the chosen id and label.
        pick(choices.map { it.second }) {
            store.inviteTo.inviteProperties.onNext(FormEventProperty(choices[it].first, choices[it].second, property.type, property.eventId))
        }
    }

    override fun onDestroy() {
        // Disposes the disposables held by the store's manager before super runs, and does nothing
        // if no presenter was ever built.
        presenter?.tables?.manager?.disposables?.dispose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close: cancel, completion, a close request or a system dismissal.
        onDismiss?.invoke()
    }
}
