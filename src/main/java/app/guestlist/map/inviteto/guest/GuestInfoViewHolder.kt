/*
 * Shows and edits one guest's name, last name, hotel need, group, age range and notes as an
 * expandable list item, writing edits into the presenter's currentEditableGuest value. bindView
 * wires view listeners that push edits and clicks to the presenter's streams. It also subscribes
 * through manager.observeWith to the presenter's guest, group, age range, error, suggestion and
 * notes streams, which feed the setters below. Each setter stores its value in a field first and
 * touches the view only while a binding exists. The name field is also an autocomplete whose
 * dropdown adapter the suggestion streams fill and clear.
 */
package app.guestlist.map.inviteto.guest

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import br.com.casamentos.launcher.R

import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible

import app.guestlist.manage.store.GuestError
import app.guestlist.manage.store.ManageGuestStore

import app.ui.binding2.GuestInformationHolderBinding
import app.ui.expandable.item.BaseExpandableItem
import app.ui.util.KeyboardUtils
import app.ui.util.setSafeOnClickListener

import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEditable
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestSuggestion

/**
 * nameRequired starts as the caller's flag and is then overwritten by setError with whether an
 * error message is showing; bindEditable reads it to decide whether to show the name error.
 */
class GuestInfoViewHolder(private val presenter: ManageGuestStore.GuestInformation?, private var nameRequired: Boolean = false) : BaseExpandableItem() {
    /**
     * Null until the first bindView and again after finalize; every setter skips the view while it
     * is null.
     */
    private var binding: GuestInformationHolderBinding? = null

    /**
     * Recreated on every bind and attached to the name field as its dropdown source.
     */
    private var suggestionAdapter: ArrayAdapter<FormInfoGuestSuggestion>? = null

    /**
     * These fields hold the last value given to each setter; getName and getLastName return them.
     */
    private var name: String? = null
    private var lastName: String? = null
    private var errorMessage: String? = null
    private var hotelNeed: Boolean = false
    private var groupName: String? = null
    private var ageRangeText: String? = null
    private var notes: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.view_holder_guest_information
    }

    override fun bindView(view: View?, position: Int) {
        if (view != null) {
            val binding = GuestInformationHolderBinding.bind(view)
            this.bindView(binding)
            this.binding = binding
        }
    }

    override fun finalize() {
        binding = null
    }

    private fun bindView(view: GuestInformationHolderBinding) {
        suggestionAdapter = ArrayAdapter(view.root.context, android.R.layout.simple_dropdown_item_1line)
        view.name.apply {
            setAdapter(suggestionAdapter)
            // Choosing a suggestion copies its id, name, last name and email into the editable
            // guest; name and last name go through the setters so the field, the view and the
            // guest agree.
            setOnItemClickListener { _, _, position, _ ->
                val guest = suggestionAdapter?.getItem(position)
                guest?.let {
                    presenter?.data?.currentEditableGuest?.value?.id = it.id
                    setName(it.name)
                    presenter?.data?.currentEditableGuest?.value?.name = getName()
                    setLastName(it.lastName)
                    presenter?.data?.currentEditableGuest?.value?.lastName = getLastName()
                    presenter?.data?.currentEditableGuest?.value?.email = it.email
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    //Clean the error when it's written
                    if (!s.isNullOrEmpty()) this@GuestInfoViewHolder.setError(null)

                    presenter?.run {
                        s.toString().let { newValue ->
                            data.currentEditableGuest.value?.name = newValue

                            // Emits only while the state is active (not while the presenter switches guests).
                            if (state.active) onNameChanged.onNext(newValue)

                            // A null guest counts as not related; for such a guest, any typed
                            // change empties a non-empty suggestion list.
                            val hasAdapterData = data.currentEditableGuest.value?.isRelatedGuest ?: false
                            suggestionAdapter?.let {
                                if (!it.isEmpty) {
                                    if (!hasAdapterData) {
                                        it.run {
                                            clear()
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        view.lastName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().let { newValue ->
                    presenter?.run {
                        // Last name edits go straight to the guest with no stream emission, unlike
                        // the name.
                        data.currentEditableGuest.value?.lastName = newValue
                    }
                }
            }
        })
        // The click is taken on the inner tvValue child, and the group's current text is sent on
        // onGroupClick.
        view.group.findViewById<TextView>(R.id.tvValue)?.setSafeOnClickListener {
            view.group.text.toString().let { newValue ->
                presenter?.onGroupClick?.onNext(newValue)
            }
        }
        view.ageRange.findViewById<TextView>(R.id.tvValue)?.setSafeOnClickListener {
            view.ageRange.text.toString().let { newValue ->
                presenter?.onAgeRangeClick?.onNext(newValue)
            }
        }
        view.hotel.run {
            // The toggle writes the guest directly, not through setHotelNeed, so the hotelNeed
            // field keeps the last bound value.
            onCheckChanged = {
                presenter?.data?.currentEditableGuest?.value?.isHotelNeed = it
            }
        }
        view.note.run {
            setSafeOnClickListener {
                // Sends the stored notes, or an empty string when there are none.
                presenter?.onNotesClick?.onNext(notes ?: "")
            }
        }
        presenter?.run {
            manager.observeWith(data.currentEditableGuest) {
                // Each new guest rebinds every field. getRootLayout is evaluated only when the id
                // is non-null, and it hides the keyboard as a side effect. A guest with an id
                // therefore ends with the keyboard hidden while a binding exists.
                it?.let { formInfoGuestEditable: FormInfoGuestEditable ->
                    bindEditable(formInfoGuestEditable, view.root.context)
                    // A guest with an id hides the keyboard; otherwise it is shown on the name field
                    if (formInfoGuestEditable.id == null || getRootLayout() == null) {
                        view.root.context?.let { context: Context ->
                            KeyboardUtils.showKeyboard(context, view.name)
                        }
                    }
                }
            }
            manager.observeWith(group) { setGroupName(it) }
            manager.observeWith(ageRange) {
                setAgeRange(it)
            }
            manager.observeWith(state.error) { showError(it) }
            manager.observeWith(clearSuggestionList) { suggestionAdapter?.clearAdapter() }
            manager.observeWith(suggestions) {
                suggestionAdapter?.let { adapter ->
                    addSuggestions(adapter, it)
                }
            }
            manager.observeWith(onNotesChanged) {
                // An empty string becomes null, so setNotes shows the placeholder and the guest's
                // notes are stored as null instead of "".
                val nullableString = if (it.isEmpty()) null else it
                setNotes(nullableString)
                data.currentEditableGuest.value?.notes = notes
            }
        }
    }

    fun setName(name: String?) {
        this.name = name
        // setText runs the name watcher at once, which writes the text back into the guest and,
        // while state.active, emits onNameChanged.
        binding?.name?.setText(this.name)
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
        binding?.lastName?.setText(this.lastName)
    }

    private fun setError(errorMessage: String?) {
        this.errorMessage = errorMessage
        binding?.nameError?.run {
            setText(this@GuestInfoViewHolder.errorMessage)
            // nameRequired now means "an error is showing"; for example, setError(null) sets it to
            // false.
            nameRequired = !this@GuestInfoViewHolder.errorMessage.isNullOrEmpty()
            // Invisible rather than gone, so the field keeps its space when the error hides.
            setVisibleOrInvisible(nameRequired)
        }
    }

    fun setHotelNeed(hotel: Boolean) {
        this.hotelNeed = hotel
        binding?.hotel?.run {
            checked = this@GuestInfoViewHolder.hotelNeed
        }
    }

    private fun setGroupName(phoneNumber: String?) {
        this.groupName = phoneNumber
        binding?.group?.text = this.groupName
    }

    private fun setAgeRange(ageRange: String?) {
        this.ageRangeText = ageRange
        binding?.ageRange?.text = this.ageRangeText
    }

    private fun setNotes(note: String?) {
        this.notes = note

        val hasNotes = !note.isNullOrEmpty()
        binding?.run {
            val view = this.note
            // The notes row appears only for a guest with an id and is gone otherwise. With notes,
            // the text sits on a rounded background padded on all sides. Without them, a
            // placeholder string is shown on a transparent background with no left padding.
            if (presenter?.data?.currentEditableGuest?.value?.id != null) {
                view.setVisibleOrGone(true)
                val padding = view.resources.getDimension(R.dimen.spacing_normal).toInt()
                if (hasNotes) {
                    view.run {
                        setText(this@GuestInfoViewHolder.notes)
                        setBackgroundResource(R.drawable.shape_unread_color_rounded_corners)
                        setPadding(padding, padding, padding, padding)
                    }
                } else {
                    view.run {
                        setText(context?.getString(R.string.guest_list_add_guests_add_note))
                        setBackgroundColor(Color.TRANSPARENT)
                        setPadding(0, padding, padding, padding)
                    }
                }
            } else {
                view.setVisibleOrGone(false)
            }
        }
    }

    fun getLastName(): String? {
        return this.lastName
    }

    fun getName(): String? {
        return this.name
    }

    /**
     * Besides returning the root, each call hides the keyboard when the root has a context.
     */
    private fun getRootLayout(): LinearLayout? {
        return binding?.root?.apply {
            this.context?.let {
                KeyboardUtils.hideKeyboard(it, this)
            }
        }
    }

    /**
     * GuestError.Name shows the enter-name message, GuestError.Unknown clears it, and any other
     * ErrorResponse changes nothing. Nothing happens while unbound.
     */
    private fun showError(error: ErrorResponse) {
        binding?.root?.context?.let { context ->
            when (error) {
                is GuestError.Name -> setError(context.getString(R.string.guest_list_error_enter_name))
                is GuestError.Unknown -> setError(null)
            }
        }
    }

    private fun addSuggestions(adapter: ArrayAdapter<FormInfoGuestSuggestion>, list: List<FormInfoGuestSuggestion>) {
        // An empty list is ignored, leaving the previous suggestions in place; emptying happens
        // only through clearSuggestionList or the name watcher.
        if (list.isNotEmpty()) {
            adapter.run {
                clear()
                addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    private fun ArrayAdapter<FormInfoGuestSuggestion>.clearAdapter() {
        // Skips the notify when the adapter is already empty.
        if (count > 0) {
            clear()
            notifyDataSetChanged()
        }
    }

    private fun bindEditable(formInfoGuestEditable: FormInfoGuestEditable, context: Context?) {
        setName(formInfoGuestEditable.name)
        setLastName(formInfoGuestEditable.lastName)
        setHotelNeed(formInfoGuestEditable.isHotelNeed)
        setGroupName(formInfoGuestEditable.groupName)
        // Age codes map to strings: 1 is adult, 2 is child and 3 is baby, so ageRange 2 shows the
        // age_child text. Any other code, or no binding, yields null and blanks the field.
        setAgeRange(
            when (formInfoGuestEditable.ageRange) {
                1 -> binding?.run { root.context }?.getString(R.string.age_adult)
                2 -> binding?.run { root.context }?.getString(R.string.age_child)
                3 -> binding?.run { root.context }?.getString(R.string.age_baby)
                else -> null
            }
        )
        setNotes(formInfoGuestEditable.notes)
        // setName above already ran the name watcher. For a non-empty name, that watcher called
        // setError(null), which reset nameRequired to false, so no error is shown. For an empty
        // name, the error state from before the switch carries over.
        when (nameRequired) {
            true -> context?.getString(R.string.guest_list_error_enter_name)
            false -> null
        }.let { errorString: String? ->
            setError(errorString)
        }
    }
}
