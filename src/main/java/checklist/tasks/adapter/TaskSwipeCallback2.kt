/*
 * Extends the FlexibleAdapter touch callback so that holders implementing SwipeViewHolder give
 * their own swipe flags and two side views that shift while a row is dragged. getMovementFlags
 * copies the holder's flags into the base class's shared mSwipeFlags just before the base class
 * reads them. onChildDraw lets the base class draw first, then picks a side view by the sign of
 * the movement and offsets it through computeTranslation.
 */
package checklist.tasks.adapter

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.helpers.ItemTouchHelperCallback

import kotlin.math.abs

class TaskSwipeCallback2(adapterCallback: ItemTouchHelperCallback.AdapterCallback) : ItemTouchHelperCallback(adapterCallback) {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        (viewHolder as? SwipeViewHolder)?.let {
            // mSwipeFlags is shared by all rows, so a holder that is not a SwipeViewHolder gets
            // the value left by the last one.
            mSwipeFlags = it.swipeFlags
        }
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Horizontal movement uses dX, vertical movement uses dY
        val d = dX.takeIf { dY == 0f } ?: dY
        val sViewHolder = viewHolder as? SwipeViewHolder
        // Zero movement returns without touching either view, so an offset set earlier stays in
        // place.
        val view = when {
            d > 0f -> sViewHolder?.rightView
            d < 0f -> sViewHolder?.leftView
            else -> return
        }
        if (dY == 0f) {
            val direction = when {
                // A positive dX is passed as LEFT, which gives a positive shift, so the view moves
                // the same way as the drag.
                d > 0f -> ItemTouchHelper.LEFT
                d < 0f -> ItemTouchHelper.RIGHT
                else -> null
            } ?: return
            view?.let { it.translationX = computeTranslation(abs(d), it.width, direction) }
        } else {
            val direction = when {
                d > 0f -> ItemTouchHelper.UP
                d < 0f -> ItemTouchHelper.DOWN
                else -> null
            } ?: return
            // computeTranslation has no UP or DOWN case, so vertical drags set translationY to 0.
            view?.let { it.translationY = computeTranslation(abs(d), it.height, direction) }
        }
    }

    /**
     * The view stays still until the drag passes its own size and then follows at half speed: with
     * size 200 and value 260, LEFT gives (260 - 200) / 2 = 30 and RIGHT gives -30.
     */
    fun computeTranslation(value: Float, size: Int, direction: Int): Float =
        when (direction) {
            ItemTouchHelper.LEFT -> if (value < size) 0f else (value - size) / 2
            ItemTouchHelper.RIGHT -> if (value < size) 0f else -(value - size) / 2
            else -> 0f
        }

    /**
     * Either side view may be null, and then nothing is moved for that side.
     */
    interface SwipeViewHolder : ItemTouchHelperCallback.ViewHolderCallback {
        val leftView: View?
        val rightView: View?
        val swipeFlags: Int
    }
}
