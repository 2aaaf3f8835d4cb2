/*
 * Binds an expandable list item that shows and edits one guest's contact details against a
 * ManageGuestStore.GuestContact presenter. bindView creates the view binding and calls
 * bindInputListeners. That method pushes each edit into the presenter's guest value and subscribes
 * to the guest and error streams on the first bind only. Incoming guest values pass through
 * populateFields into the backing properties, whose setters write the text views.
 */
package app.guestlist.map.inviteto.guest

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.guestlist.R
import app.ui.binding2.ContactInfoBinding
import app.guestlist.manage.store.GuestError
import app.guestlist.manage.store.ManageGuestStore
import app.ui.expandable.item.BaseExpandableItem
import app.ui.util.hideKeyboard
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisibleOrGone
import app.ui.util.setVisibleOrInvisible
import app.util.ext.isEmail
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEditable

/**
 * presenter may be null, in which case edits go nowhere and no observers are added; hasError
 * decides whether the first populateFields shows the invalid-email message.
 */
class GuestContactViewHolder(
    private val presenter: ManageGuestStore.GuestContact?,
    private var hasError: Boolean = false
) : BaseExpandableItem() {

    /**
     * Null before bindView and after finalize, so every UI write goes through a safe call.
     */
    private var binding: ContactInfoBinding? = null

    /**
     * Each contact property copies its value into the matching text view when set, and only keeps
     * the value while no binding exists.
     */
    private var email: String? = null
        set(value) {
            field = value
            binding?.email?.text = value
        }
    private var phone: String? = null
        set(value) {
            field = value
            binding?.phone?.text = value
        }
    private var mobile: String? = null
        set(value) {
            field = value
            binding?.mobile?.text = value
        }
    private var address: String? = null
        set(value) {
            field = value
            binding?.address?.text = value
        }
    private var city: String? = null
        set(value) {
            field = value
            binding?.city?.text = value
        }
    private var state: String? = null
        set(value) {
            field = value
            binding?.state?.text = value
        }
    private var zipCode: String? = null
        set(value) {
            field = value
            binding?.zipCode?.text = value
        }
    private var errorMessage: String? = null
    private var observersAdded = false

    /**
     * Derives hasError from the message: non-empty shows the label, while null or empty makes it
     * invisible, so the layout keeps its space.
     */
    private fun showError(message: String?) {
        errorMessage = message
        binding?.emailError?.apply {
            text = errorMessage
            hasError = errorMessage.isNullOrEmpty().not()
            setVisibleOrInvisible(hasError)
        }
    }

    private fun populateFields(formInfoGuestEditable: FormInfoGuestEditable, context: Context?) {
        email = formInfoGuestEditable.email
        phone = formInfoGuestEditable.phone
        mobile = formInfoGuestEditable.mobile
        address = formInfoGuestEditable.address
        city = formInfoGuestEditable.city
        state = formInfoGuestEditable.state
        zipCode = formInfoGuestEditable.zipCode
        // Replays the invalid-email message when an earlier error or the constructor left hasError
        // true, so repopulating does not clear it; otherwise the error is cleared.
        showError(
            when (hasError) {
                true -> context?.getString(R.string.onboarding_error_email_invalid)
                false -> null
            }
        )
        updateSubmitState()
    }

    // The ask-info banner is shown for an existing, non-couple guest with some contact field still empty.
    private fun updateSubmitState() {
        val guestHasInfo = presenter?.guest?.value?.id != null
        val guestGoodies = presenter?.guest?.value?.isCouple == false
        // Only these five fields count, so city and state never affect the banner and their
        // listeners skip this check; for example, four filled fields and a blank zipCode give
        // true.
        val hasEmptyFields =
            listOf(
                binding?.email?.text.isNullOrEmpty(),
                binding?.phone?.text.isNullOrEmpty(),
                binding?.mobile?.text.isNullOrEmpty(),
                binding?.address?.text.isNullOrEmpty(),
                binding?.zipCode?.text.isNullOrEmpty()
            ).contains(true)
        binding?.bannerAskInfo?.setVisibleOrGone(guestHasInfo && guestGoodies && hasEmptyFields)
    }

    private fun bindSubmitClick() {
        // Clearing first keeps a rebound view from stacking handlers; a tap emits true on the
        // presenter's events stream.
        binding?.bannerAskInfo?.setOnClickListener(null)
        binding?.bannerAskInfo?.setSafeOnClickListener {
            presenter?.events?.onNext(true)
        }
    }

    private fun bindInputListeners(binding: ContactInfoBinding) {
        binding.email.setOnTextChanged { value ->
            updateSubmitState()
            presenter?.guest?.value?.email = value
            // Empty or valid input clears the error, but invalid input leaves the current label as
            // it is, so the message only appears through handleError or populateFields.
            when {
                value.isEmpty() -> {
                    showError(null)
                }
                value.isEmail() -> {
                    showError(null)
                }
            }
        }

        binding.phone.setOnTextChanged { value ->
            updateSubmitState()
            presenter?.guest?.value?.phone = value
        }

        binding.mobile.setOnTextChanged { value ->
            updateSubmitState()
            presenter?.guest?.value?.mobile = value
        }

        binding.address.setOnTextChanged { value ->
            updateSubmitState()
            presenter?.guest?.value?.address = value
        }

        binding.city.setOnTextChanged { value ->
            presenter?.guest?.value?.city = value
        }

        binding.state.setOnTextChanged { value ->
            presenter?.guest?.value?.state = value
        }

        binding.zipCode.setOnTextChanged { value ->
            updateSubmitState()
            presenter?.guest?.value?.zipCode = value
        }

        // Observers are added once per holder instance and read the holder's binding when they
        // fire, so they update whichever view is bound then; later binds repopulate from the
        // current guest value instead.
        if (!observersAdded) presenter?.run {
            this@GuestContactViewHolder.observersAdded = true
            manager.observeWith(guest) {
                it?.let { formGuest ->
                    populateFields(formGuest, this@GuestContactViewHolder.binding?.root?.context)
                    closeKeyboard()
                }
            }
            manager.observeWith(state.error) { errorResponse ->
                handleError(errorResponse)
            }
        } else presenter?.guest?.value?.let { populateFields(it, binding.root.context) }

        updateSubmitState()
        bindSubmitClick()
    }

    /**
     * Only Email and Unknown change the label; other ErrorResponse types, or a missing context,
     * leave it untouched.
     */
    private fun handleError(errorResponse: ErrorResponse) {
        binding?.root?.context?.let { context ->
            when (errorResponse) {
                is GuestError.Email -> {
                    showError(context.getString(R.string.onboarding_error_email_invalid))
                }
                is GuestError.Unknown -> showError(null)
            }
        }
    }

    // Hides the soft keyboard opened over the root layout.
    private fun closeKeyboard(): ConstraintLayout? =
        binding?.root?.apply {
            context?.hideKeyboard(this)
        }

    /**
     * Drops the binding so later setter and listener calls stop touching views.
     */
    override fun finalize() {
        binding = null
    }

    override fun bindView(view: View?, position: Int) {
        view?.let {
            val viewBinding = ContactInfoBinding.bind(it)
            binding = viewBinding
            viewBinding?.let { newBinding ->
                bindInputListeners(newBinding)
            }
        }
    }

    override fun getLayoutRes() = R.layout.view_holder_guest_contact
}
