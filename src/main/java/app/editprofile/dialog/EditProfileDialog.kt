/*
 * A full-screen dialog fragment for editing a profile, bound through data binding to its own view
 * model, a shared view model and a HomeViewModel handed in by create(). In onCreate it passes the
 * home view model on to its own view model and subscribes to four one-shot events. A close event
 * from the home state dismisses the dialog, and role clicks open a single-choice role dialog.
 * Completion opens a date picker whose listener is the view model, and errors open a retry dialog.
 * Dismissing the dialog resets the home state's searchActive flag.
 */
package app.editprofile.dialog


import app.styles.R
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.ui.util.KeyboardUtils
import app.countdown.HomeViewModel
import app.styles.BR
import app.di2.ViewIds
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import app.ui.util.dpToPx
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.Calendar
import kotlin.math.roundToInt
import net.wellavik.launcher.presentation.homescreen.widget.Countdown

class EditProfileDialog : BaseDialogFragment<EditProfileViewModel, SharedViewModel>() {

    companion object {
        /**
         * Sets hscVM before the fragment is created, so onCreate finds it initialized and can
         * attach observers.
         */
        fun create(hscVM: HomeViewModel): EditProfileDialog {
            return EditProfileDialog().apply {
                this.hscVM = hscVM
            }
        }
    }

    override val layoutResId = R.layout.dialog_edit_profile

    /**
     * Each entry binds a layout variable to a view model, so hscVM must already be set when this
     * getter is read.
     */
    override val bindingVariables: Map<Int, ViewModel>
        get() = mapOf(
            BR.viewModel to viewModel,
            BR.sharedViewModel to sharedViewModel,
            BR.hscViewModel to hscVM
        )


    lateinit var hscVM: HomeViewModel

    private lateinit var roleDialog: AlertDialog
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Set to false by the first onStart() of this instance; it picks which window animation is
     * used.
     */
    private var firstShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // hscVM is only set through create(). A fragment rebuilt by the system has it unset, so no
        // observers are attached and the dialog dismisses itself instead.
        if (::hscVM.isInitialized) {
            viewModel.hscVM = hscVM
            observeViewModel()
        } else {
            dismiss()
        }
    }

    /**
     * Every observer uses the fragment as lifecycle owner and skips null events.
     */
    fun observeViewModel() {

        hscVM.state.closeEditProfileEvent.observe(this, Observer {
            it?.handle {
              dismiss()
            }
        })

        viewModel.roleClickEvent
            .observe(this, Observer { event ->
                event?.handle {
                    showRoleDialog(event.content)
                }
            })

        viewModel.completionEvent
            .observe(this, Observer {
                it?.handle {
                    showDatePicker()
                }
            })

        viewModel.errorEvent
            .observe(this, Observer {
                // saveFailed tells the retry button whether to repeat the save or the load.
                it?.handle { saveFailed ->
                    showConnectionErrorDialog(saveFailed)
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears searchActive on the home state each time this dialog closes, by whatever path.
        hscVM.state.searchActive = false
    }


    override fun onStart() {
        super.onStart()

        val dialog = dialog
        // Stretches the dialog window to fill the screen on every start.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Only the first onStart() call uses the full slide; later calls drop the enter animation so
        // the dialog does not slide in again.
        if (firstShow) {
            firstShow = false
            dialog?.window?.setWindowAnimations(R.style.SlideAnimation)
        } else {
            dialog?.window?.setWindowAnimations(R.style.SlideAnimation_NoEnterAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a touch on this view hide the soft keyboard.
        KeyboardUtils.setupHideKeyboardOnTouch(activity, view)

        this.view?.findViewById<Countdown>(ViewIds.countdown_edit)?.let {
            bindCountdown(it)
        }
    }

    fun scrollToView(view: View) {
        val padding = dpToPx(48f)
        // The scroll offset is the bottom edge of the view plus 48dp. For example, with y 400,
        // height 200 and dpToPx(48f) returning 96, it scrolls to 696.
        val scrollY = (view.y + view.height + padding).roundToInt()
        this.view?.findViewById<ScrollView>(ViewIds.scroll_edit_profile)?.apply {
            scrollTo(0, scrollY)
        }
    }

    fun bindCountdown(countdown: Countdown) {
        // Tapping the countdown scrolls the form to just below it.
        countdown.setOnClickListener { scrollToView(it) }
    }

    fun showConnectionErrorDialog(saveFailed: Boolean) {

        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.api_error_connection_title)
            setMessage(R.string.api_error_connection_subtitle)
            setPositiveButton(R.string.alert_button_retry) { di: DialogInterface, _ ->
                di.dismiss()
                if (saveFailed) viewModel.saveProfile() else viewModel.loadProfile()
            }
            setNegativeButton(R.string.alert_button_cancel) { di: DialogInterface, _ ->
                di.dismiss()
            }
        }.create().show()
    }

    fun showDatePicker() {
        if (context == null) return
        // Skips creating a second picker while one is already on screen.
        if (::datePickerDialog.isInitialized && datePickerDialog.isShowing) return
        // The wedding date's month is 1-based, the picker expects a 0-based month
        datePickerDialog = DatePickerDialog(
            requireContext(),
            viewModel,
            viewModel.weddingLocalDate.value?.year ?: Calendar.getInstance()
                .get(Calendar.YEAR),
            viewModel.weddingLocalDate.value?.monthValue?.minus(
                1
            )
                ?: Calendar.getInstance().get(
                    Calendar.MONTH
                ),
            viewModel.weddingLocalDate.value?.dayOfMonth
                ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        // The view model receives the picked date. Any part of the wedding date that is missing
        // falls back to the same part of today's date. A wedding in March has monthValue 3, so the
        // picker opens on month 2.
        datePickerDialog.show()
    }

    fun showRoleDialog(firstRole: Boolean) {
        val bride = this.getString(R.string.hsc_edit_profile_role_bride)
        val groom = this.getString(R.string.hsc_edit_profile_role_groom)
        val other = this.getString(R.string.hsc_edit_profile_role_other)
        // Index of the role currently held by the chosen party; it becomes the preselected item of
        // the list.
        val partyRoleIndex = viewModel.getPartyRoleIndex(firstRole, bride)

        if (context == null) return
        // Prevents stacking a second role dialog if the role click event fires again.
        if (::roleDialog.isInitialized && roleDialog.isShowing) return
        roleDialog = AlertDialog.Builder(requireContext()).apply {
            // The tapped position goes to onRoleSelected (0 for bride, 1 for groom, 2 for other),
            // and then the dialog closes.
            setSingleChoiceItems(arrayOf(bride, groom, other), partyRoleIndex) { dialog, role ->
                viewModel.onRoleSelected(firstRole, role)
                dialog.dismiss()
            }
        }.create()
        roleDialog.show()
    }
}
