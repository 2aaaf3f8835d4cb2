/*
 * Builds a sliding notification view whose layout, height and text depend on its type, then
 * animates it in from an off-edge position and removes it later. SnackbarBuilder supplies every
 * value; after SnackbarShowTask calls animateIn, a completed slide-in schedules
 * animateOutAndRemove after the duration, which slides back to the origin and detaches the view
 * from its parent.
 */
package app.notice

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class Snackbar2(builder: SnackbarBuilder) : ConstraintLayout(builder.getContext()) {
    private val text: String? = builder.getText()
    private val type: SnackbarType = builder.getType()

    enum class SnackbarType {
        DEFAULT, NO_INTERNET
    }

    /**
     * The builder has no setter for this, so it is always the 3000 ms default.
     */
    private val duration = builder.getDuration()
    private val gravity = builder.getGravity()

    private var messageView: TextView? = null

    /**
     * For a 120 px height this gives 121 at TOP and -119 at BOTTOM.
     */
    private val translationYDestination: Int
        get() {
            var height = heightDp
            if (gravity == Gravity.BOTTOM) height = -height
            return height + 1
        }

    /**
     * Mirror of the destination: -119 at TOP and 121 at BOTTOM for a 120 px height.
     */
    private val translationYOrigin: Int
        get() {
            var height = heightDp
            if (gravity != Gravity.BOTTOM) height = -height
            return height + 1
        }

    fun getGravity(): Int {
        return gravity
    }

    /**
     * Pixels, not dp: getDimension returns a scaled float, truncated here and re-read on every
     * access.
     */
    val heightDp: Int
        get() {
            val height = when (type) {
                SnackbarType.DEFAULT -> context.resources.getDimension(R.dimen.hsc_top_notification_default_height).toInt()
                SnackbarType.NO_INTERNET -> context.resources.getDimension(R.dimen.hsc_top_notification_no_internet_height).toInt()
            }
            return height
        }

    /**
     * Runs after text, type, duration and gravity are initialized, since they are declared above;
     * inflateLayout depends on type.
     */
    init {
        inflateLayout()
    }

    /**
     * Removal happens in onAnimationEnd, so the view stays attached until the slide-out finishes.
     */
    fun animateOutAndRemove() {
        animate().translationY(translationYOrigin.toFloat()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                (parent as ViewGroup).removeView(this@Snackbar2)
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun inflateLayout() {
        // Only the DEFAULT layout sets messageView; for NO_INTERNET it stays null and animateIn
        // shows no text.
        when (type) {
            SnackbarType.DEFAULT -> {
                inflate(context, R.layout.view_snackbar, this)
                val imageView: ImageView? = findViewById(R.id.wwSnackBarImage)
                messageView = findViewById(R.id.wwSnackBarText)
            }
            SnackbarType.NO_INTERNET -> {
                inflate(context, R.layout.view_snackbar_no_internet, this)
            }
        }
    }


    fun animateIn() {
        // A null builder text becomes an empty string.
        messageView?.text = text ?: ""
        val destination = translationYDestination
        animate().translationY(destination.toFloat()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Dismiss only when the slide-in actually reached its destination.
                if (destination.toFloat() == translationY) {
                    // The no-argument Handler binds to the current thread's looper, which here is
                    // the thread running the animation callback.
                    @SuppressLint("HandlerLeak") val handler = Handler()
                    // After duration ms the view slides out and removes itself.
                    handler.postDelayed({ dismissAfterDelay(this@Snackbar2) }, duration.toLong())
                }
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Defaults are BOTTOM gravity, DEFAULT type and null text; AlertManager overrides gravity to
     * TOP.
     */
    data class SnackbarBuilder(private val context: Context) {
        private var gravity = Gravity.BOTTOM
        private var text: String? = null

        fun getDuration(): Int {
            return duration
        }

        private var type = SnackbarType.DEFAULT

        fun getType(): SnackbarType {
            return type
        }

        private var duration = 3000

        fun getText(): String? {
            return text
        }

        fun getContext(): Context {
            return context
        }

        fun getGravity(): Int {
            return gravity
        }

        fun setGravity(gravity: Int): SnackbarBuilder {
            this.gravity = gravity
            return this
        }

        fun setText(text: String): SnackbarBuilder {
            this.text = text
            return this
        }

        fun setType(type: SnackbarType): SnackbarBuilder {
            this.type = type
            return this
        }

        fun build(): Snackbar2 {
            return Snackbar2(this)
        }

        override fun toString(): String = "Builder(context=$context)"
    }

    companion object {
        /**
         * Only forwards to animateOutAndRemove, giving the delayed lambda a named target.
         */
        private fun dismissAfterDelay(snackbar: Snackbar2) {
            snackbar.animateOutAndRemove()
        }
    }
}
