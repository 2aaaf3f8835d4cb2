/*
 * Draws a filled white arc shape whose curve reaches slightly past both sides of the view. Setting
 * offset changes how far it reaches and triggers a redraw.
 */
package net.wellavik.launcher.presentation.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CurvedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    var offset = 1f
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Horizontal overhang of the arc beyond each side of the view
        val ovalWidth = (width * .05f) - offset
        // For width 200 and offset 1, ovalWidth is 10 - 1 = 9, so the oval spans -9 to 209.
        val x = 0 - ovalWidth
        val ovalTop = 0f
        // The oval is twice the view's height, so only its upper half falls inside the view.
        val ovalHeight = 2f * height

        val ovalRect = RectF(x, ovalTop, ovalWidth + width, ovalHeight)
        path.reset()
        // The arc sweeps from the left end over the top to the right end, and close() joins the
        // ends into a flat bottom edge.
        path.arcTo(ovalRect, 180f, 180f)
        path.close()

        canvas.save()
        canvas.drawPath(path, paint)
    }
}
