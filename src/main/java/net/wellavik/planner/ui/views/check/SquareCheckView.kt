package net.wellavik.planner.ui.views.check

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import br.com.casamentos.launcher.R

/**
 * The square check of a guest row: checked shows the accent check, unchecked an empty box.
 */
class SquareCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var checked = false

    init {
        setImageResource(R.drawable.ic_checkbox_square_unchecked)
    }

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
        setImageResource(if (checked) R.drawable.ic_checkbox_square_checked else R.drawable.ic_checkbox_square_unchecked)
    }
}
