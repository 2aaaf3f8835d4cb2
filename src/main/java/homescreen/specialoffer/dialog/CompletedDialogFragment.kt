/*
 * A dialog that cannot be cancelled and confirms that special offers were accepted. create builds
 * it with back presses and outside taps disabled. onCreateView inflates its layout, and
 * onViewCreated wires the keep planning button to dismiss it.
 */
package homescreen.specialoffer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.planner.launcher.presentation.R

class CompletedDialogFragment : DialogFragment() {

    companion object Factory {

        fun create(): CompletedDialogFragment {
            val fragment = CompletedDialogFragment()
            // Only the "keep planning" button closes the dialog
            fragment.isCancelable = false

            return fragment
        }

    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatButton>(R.id.btn_keep_planning).setOnClickListener {
            this.dismiss()
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_special_offer_completed, container, false)
    }

}
