/*
 * A full-screen dialog that shows a web page and forwards close events and web view setup to
 * optional listeners. newInstance stores the URL in the arguments and keeps the listeners in
 * fields. When the view is created, bindWebView prepares the web view, then hands it to the ready
 * listener, then loads the URL.
 */
package fragments.modalwebview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.casamentos.launcher.R
import app.binding.ModalWebViewBinding

/**
 * Create through newInstance, which keeps the url in the arguments, so a fragment the system
 * recreates loads it again; the listeners are not kept.
 */
class ModalWebViewFragment : DialogFragment() {

    /**
     * A cancel (back press or outside tap) normally leads to both onCancel and onDismiss, so one
     * close can call both methods here.
     */
    interface DismissListener {
        fun onDismiss()
        fun onCancel2()
    }

    private val initialUrl: String
        get() = requireArguments().getString("ModalWebViewFragment\$Url")!!
    private var dismissListener: DismissListener? = null
    private var webViewListener: WebViewListener? = null
    private var readyListener: WebViewReadyListener? = null
    private var binding: ModalWebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalWebViewBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view, so the fragment does not hold views after they are
        // destroyed.
        binding = null
    }

    @Override
    override fun onCancel(dialog: DialogInterface) {
        dismissListener?.onCancel2()
        super.onCancel(dialog)
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { bindWebView(it) }
    }

    private fun bindWebView(binding: ModalWebViewBinding) {
        binding.webView.setup()
        binding.webView.setWebViewListener(webViewListener)
        // The ready listener runs before loadUrl, so any settings it applies are in place for the
        // first request.
        readyListener?.onWebViewReady(binding.webView)
        binding.webView.loadUrl(initialUrl)
    }

    companion object Factory {
        fun newInstance(
            url: String,
            dismissListener: DismissListener?,
            webViewListener: WebViewListener?,
            readyListener: WebViewReadyListener?
        ): ModalWebViewFragment {
            return ModalWebViewFragment().also {
                it.arguments = Bundle().apply { putString("ModalWebViewFragment\$Url", url) }
                it.dismissListener = dismissListener
                it.webViewListener = webViewListener
                it.readyListener = readyListener
            }
        }
    }
}
