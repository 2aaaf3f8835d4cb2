package app.editprofile.dialog


import app.styles.R
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import analytics.KeyboardUtils
import app.countdown.HomeViewModel
import app.styles.BR
import app.styles.StyleIds
import app.styles.ViewIds
import app.ui.base.BaseDialogFragment
import app.ui.base.SharedViewModel
import n.a.h.v.util.DensityUtils
import d.b.k.b
import d.r.p_2
import d.r.t_2
import java.util.Calendar
import kotlin.math.roundToInt
import net.wellavik.launcher.presentation.homescreen.widget.Countdown

class EditProfileDialog : BaseDialogFragment<EditProfileViewModel, SharedViewModel>() {

    companion object {
        fun create(hscVM: HomeViewModel): EditProfileDialog {
            return EditProfileDialog().apply {
                this.hscVM = hscVM
            }
        }
    }

    override val layoutResId = R.layout.dialog_edit_profile

    /**
     * Reading this before hscVM is assigned throws, so binding depends on create() having been
     * used.
     */
    override val bindingVariables: Map<Int, t_2>
        get() = mapOf(
            BR.viewModel to viewModel,
            BR.sharedViewModel to sharedViewModel,
            BR.hscViewModel to hscVM
        )


    lateinit var hscVM: HomeViewModel

    private lateinit var roleDialog: b
    private lateinit var datePickerDialog: DatePickerDialog

    private var firstShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)

        // hscVM is only set through create(). A fragment rebuilt by the system has it unset, so no
        // observers are attached and n3() runs instead.
        if (::hscVM.isInitialized) {
            viewModel.homeScreenViewModel = hscVM
            observeViewModel()
        } else {
            n3()
        }
    }

    fun observeViewModel() {

        hscVM.state.closeEditProfileEvent().g(this, p_2 {
            it?.handle {
              n3()
            }
        })

        viewModel.validationEvent
            .g(this, p_2 { event ->
                event?.handle {
                    showRoleDialog(event.content)
                }
            })

        viewModel.completionEvent
            .g(this, p_2 {
                it?.handle {
                    showDatePicker()
                }
            })

        viewModel.errorEvent
            .g(this, p_2 {
                it?.handle {
                    showConnectionErrorDialog()
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so hscVM's edit-profile visible flag is reset however the
        // dialog closed.
        hscVM.state.editProfileVisible = false
    }


    override fun q2() {
        super.q2()

        val dialog = q3()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Only the first q2() call uses the full slide; later calls drop the enter animation so
        // the dialog does not slide in again.
        if (firstShow) {
            firstShow = false
            dialog?.window?.setWindowAnimations(StyleIds.SlideAnimation)
        } else {
            dialog?.window?.setWindowAnimations(StyleIds.SlideAnimation_NoEnterAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.setupHideKeyboardOnTouch(L(), view)

        this.view?.findViewById<Countdown>(ViewIds.countdown_edit)?.let {
            bindCountdown(it)
        }
    }

    fun scrollToView(view: View) {
        val padding = DensityUtils.toPixels(48)
        // Scrolls so the view's bottom edge plus padding sits at the top. With toPixels(48) = 144,
        // y = 300 and height 120, that is 564. view.y is measured from its parent.
        val scrollY = (view.y + view.height + padding).roundToInt()
        this.view?.findViewById<ScrollView>(ViewIds.scroll_edit_profile)?.apply {
            scrollTo(0, scrollY)
        }
    }

    fun bindCountdown(countdown: Countdown) {
        countdown.setOnClickListener { scrollToView(it) }
    }

    fun showConnectionErrorDialog() {

        b.a(b1()!!).apply {
            t(R.string.api_error_connection_title)
            i(R.string.api_error_connection_subtitle)
            p(R.string.alert_button_retry) { di: DialogInterface, _ ->
                di.dismiss()
                viewModel.saveProfile()
            }
            k(R.string.alert_button_cancel) { di: DialogInterface, _ ->
                di.dismiss()
            }
        }.a().show()
    }

    fun showDatePicker() {
        // Repeated completion events are ignored while a picker is open. Each field falls back to
        // today's date when weddingLocalDate is empty.
        if (b1() == null) return
        if (::datePickerDialog.isInitialized && datePickerDialog.isShowing) return
        // The wedding date's month is 1-based, the picker expects a 0-based month
        datePickerDialog = DatePickerDialog(
            b1()!!,
            viewModel,
            viewModel.weddingLocalDate.e()?.i0() ?: Calendar.getInstance()
                .get(Calendar.YEAR),
            viewModel.weddingLocalDate.e()?.e0()?.minus(
                1
            )
                ?: Calendar.getInstance().get(
                    Calendar.MONTH
                ),
            viewModel.weddingLocalDate.e()?.d0()
                ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    fun showRoleDialog(firstRole: Boolean) {
        val bride = this.w1(R.string.hsc_edit_profile_role_bride)
        val groom = this.w1(R.string.hsc_edit_profile_role_groom)
        val other = this.w1(R.string.hsc_edit_profile_role_other)
        val partyRoleIndex = viewModel.getPartyRoleIndex(firstRole, bride)

        if (b1() == null) return
        // Prevents stacking a second role dialog if the validation event fires again.
        if (::roleDialog.isInitialized && roleDialog.isShowing) return
        roleDialog = b.a(b1()!!).apply {
            // The item order bride, groom, other is the index onRoleSelected receives.
            s(arrayOf(bride, groom, other), partyRoleIndex) { dialog, role ->
                viewModel.onRoleSelected(firstRole, role)
                dialog.dismiss()
            }
        }.a()
        roleDialog.show()
    }
}
