/*
 * Shows a bottom sheet that offers to share a link as plain text through the system send action,
 * then closes itself. newInstance stores the link in the fragment arguments. onViewCreated binds
 * the layout, wires the buttons and asks the view model to track the send-link event. Tapping the
 * action starts the send intent with a request code, and onActivityResult dismisses the sheet when
 * that code comes back. Cancel, collapse or hide also dismiss it.
 */
package sendlink

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.casamentos.launcher.R
import app.rsvp.sendlink.presentation.SendLinkTracking
import app.rsvp.sendlink.presentation.SendLinkTrackingPresenter
import app.ui.binding2.ActionItemBinding
import app.ui.util.prepareBottomSheet
import app.ui.util.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SendLinkBottomSheet : BottomSheetDialogFragment() {

  /**
   * Read from the arguments newInstance sets, so a sheet the system rebuilds keeps it; null if the
   * sheet is built any other way.
   */
  private val linkToSend: String?
    get() = arguments?.getString(LINK_KEY)

  /**
   * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no views after they
   * are destroyed. Button wiring is skipped while it is null.
   */
  private var binding: ActionItemBinding? = null

  private val viewModel: SendLinkTracking by viewModel<SendLinkTrackingPresenter>()


  /**
   * Builds a send intent whose text is the message string with the link filled in. Without a
   * context it returns an empty Intent that has no action.
   */
  private fun createShareIntent(): Intent {
    return context?.let { context ->
      Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, context.getString(R.string.guest_list_guest_list_add_guest_option_send_link_message, linkToSend))
        type = "text/plain"
      }
    } ?: Intent()
  }

  private fun setupButtons(view: View) {
    binding?.run {
      action.setSafeOnClickListener {
        // The request code lets onActivityResult recognise the return from this share and close
        // the sheet.
        startActivityForResult(createShareIntent(), SEND_LINK_REQUEST_CODE)
      }
      tvBottomSheetCancel.setSafeOnClickListener { dismiss() }
    }

    // The sheet cannot be dragged, and reaching the collapsed or hidden state dismisses it.
    prepareBottomSheet(view, draggable = false, onCollapsed = { dismiss() }, onHidden = { dismiss() })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == SEND_LINK_REQUEST_CODE)
      dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, parent, savedInstanceState)
    // Inflated without attaching to parent, because the dialog attaches the view itself.
    return inflater.inflate(R.layout.bottom_sheet_send_link, parent, false)
  }


  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = ActionItemBinding.bind(view)
    setupButtons(view)
    // Runs each time the view is created, so a view that is rebuilt reports the event again.
    viewModel.trackSendLink()
  }

  companion object Factory {
    /**
     * Used only to match the result in onActivityResult.
     */
    private const val SEND_LINK_REQUEST_CODE = 20000
    private const val LINK_KEY = "linkToSend"

    fun newInstance(linkToSend: String) =
      SendLinkBottomSheet().apply {
        arguments = Bundle().apply { putString(LINK_KEY, linkToSend) }
      }
  }
}
