/*
 * Inflates a one-line alert layout into a ConstraintLayout and wires taps to an optional listener.
 * All settings come from AlertBuilder at construction; show and hide slide the view with
 * translationY and record visibility in AlertManager's shared flag rather than in the view itself.
 * Height is stored in dp and scaled to pixels on every getHeightDp call.
 */
package app.notice

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class BottomAlert(builder: AlertBuilder) : ConstraintLayout(builder.context) {

    companion object {
        private const val DEFAULT_TYPE: String = "defaultAlert"
        private const val DEFAULT_HEIGHT_DP: Int = 50

        fun getDefaultType(): String = DEFAULT_TYPE
        fun getDefaultHeightDp(): Int = DEFAULT_HEIGHT_DP
    }

    private val text: String = builder.text

    /**
     * Reads the type field declared below; safe after construction because all fields are set by
     * then.
     */
    fun getType(): String = type

    private val type: String = builder.type
    private val heightDp: Int = builder.heightDp

    private val url: String = builder.url
    private val listener: AlertListener? = builder.listener

    interface AlertListener {
        fun onLinkClick(url: String)
        fun onCloseClick()
    }

    // The layout has to be inflated before its views are looked up.
    init {
        inflate(context, R.layout.view_bottom_alert_hsc, this)
    }

    private val textView: TextView = findViewById(R.id.baText)
    private val imageView: ImageView = findViewById(R.id.baImage)

    /**
     * Must stay after the textView and imageView initializers, since Kotlin runs initializers and
     * init blocks in declaration order.
     */
    init {
        setText()
        setupClickListeners()
    }

    private fun setText() {
        textView.text = text
    }

    fun setupClickListeners() {
        // With a null listener neither handler is set, so taps do nothing; otherwise a tap
        // anywhere reports the url and a tap on the image reports a close.
        if (listener != null) {
            setOnClickListener {
                listener.onLinkClick(url)
            }
            imageView.setOnClickListener {
                listener.onCloseClick()
            }
        }
    }

    fun show() {
        // No-op unless the shared flag says hidden; with 100 px it animates to 101.
        if(AlertManager.isHidden()){
            animate().translationY((getHeightDp()+1).toFloat())
            AlertManager.setHidden(false)
        }
    }

    fun hide() {
        if(!AlertManager.isHidden()){
            // The flag flips before the animation starts, so a second hide call during the slide
            // does nothing.
            AlertManager.setHidden(true)
            animate().translationY((-getHeightDp()+1).toFloat())
        }
    }

    fun isHidden() : Boolean {
        return AlertManager.isHidden()
    }

    /**
     * Truncates: 50 dp at density 2.625 gives 131.25, returned as 131.
     */
    fun getHeightDp(): Int {
        val scale = context.resources.displayMetrics.density
        return (heightDp * scale).toInt()
    }

    /**
     * As a data class, equals and hashCode use only context, so builders with different text still
     * compare equal.
     */
    data class AlertBuilder(val context: Context) {
        var listener : BottomAlert.AlertListener? = null
        var text: String = ""
        var url: String = ""
        var type: String = getDefaultType()
        var heightDp: Int = getDefaultHeightDp()

        fun setListener(listener: BottomAlert.AlertListener?) = apply { this.listener = listener }
        fun setHeightDp(heightDp : Int) = apply { this.heightDp = heightDp }
        fun setText(text:String) = apply { this.text = text }
        fun setType(type: String) = apply { this.type = type }
        fun setUrl(url: String) = apply { this.url = url }
        fun build() : BottomAlert = BottomAlert(this)

        override fun toString(): String = "Builder(context=$context)"
    }
}
