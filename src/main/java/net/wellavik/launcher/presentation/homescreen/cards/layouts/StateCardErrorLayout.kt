/*
 * Error-state card view that inflates its layout into itself and forwards taps on the retry
 * button, if the layout has one, to a replaceable callback.
 */
package net.wellavik.launcher.presentation.homescreen.cards.layouts


import app.styles.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.ViewIds

class StateCardErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Read at click time, so it can be set or swapped after construction; while null, taps do
     * nothing.
     */
    var action: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_state_card_error, this).apply {
            findViewById<AppCompatButton>(ViewIds.btnRetry)?.setOnClickListener {
                action?.invoke()
            }
        }
    }
}
