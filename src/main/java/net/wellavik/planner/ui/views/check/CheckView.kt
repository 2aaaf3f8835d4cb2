package net.wellavik.planner.ui.views.check

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import br.com.casamentos.launcher.R

/**
 * A round check mark: an empty ring when unchecked, a filled tick when checked. Checking with an
 * animation pops the mark and then runs onAnimationEnd.
 */
class CheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var checked = false

    init {
        setImageResource(R.drawable.check_off)
    }

    fun isChecked() = checked

    fun setChecked(checked: Boolean, animate: Boolean = true, onAnimationEnd: (() -> Unit)? = null) {
        this.checked = checked
        setImageResource(if (checked) R.drawable.check_on else R.drawable.check_off)
        if (animate) {
            animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
                scaleX = 1f
                scaleY = 1f
                onAnimationEnd?.invoke()
            }.start()
        } else {
            onAnimationEnd?.invoke()
        }
    }
}
