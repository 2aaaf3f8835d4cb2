/*
 * Card view for one file upload, showing its name, a progress bar, an error marker and an optional
 * cancel button. The binding is inflated into the card on first access, which init forces at
 * construction when it wires the cancel button. Every property and method reads or writes those
 * views, and setProgress and setFailure together decide whether the bar shows and which colour the
 * name takes.
 */
package app.upload.card

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.util.setVisibleOrGone
import app.ui.util.setTextColorRes
import app.core.modules.tools.upload.R
import app.inbox.binding.AttachmentUploadBinding
import com.google.android.material.card.MaterialCardView

class FileProgressCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    private val binding by lazy { AttachmentUploadBinding.inflate(LayoutInflater.from(context), this) }
    private var cancelAction: (() -> Unit)? = null

    var fileName: String
        get() = binding.fileName.text.toString()
        set(value) {
            binding.fileName.text = value
        }

    var onCancel: (() -> Unit)?
        get() = cancelAction
        set(value) {
            // The cancel button shows only while a callback is set, and the click listener reads
            // cancelAction at tap time, so a replacement needs no rebinding.
            binding.cancel.setVisibleOrGone(value != null)
            cancelAction = value
        }

    val progress: Int
        get() = binding.progress.progress

    fun setFailure(show: Boolean) {
        // Failing resets the bar to 0, which shows it again with grey text; setFailure(false) only
        // hides the error and leaves the progress as it is.
        if (show) setProgress(0)
        binding.error.setVisibleOrGone(show)
    }

    fun setProgress(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progress.setProgress(progress, true)
        } else {
            binding.progress.progress = progress
        }

        // The bar is hidden once the upload is complete
        val done = progress >= 100
        binding.progress.setVisibleOrGone(!done)
        binding.fileName.setTextColorRes(if (done) R.color.dark_text_color else R.color.color_grey2)
    }

    init {
        binding.cancel.setOnClickListener { cancelAction?.invoke() }
    }
}
