/*
 * Writes one group's name, count, bar maximum and bar color into the bound views; each setter
 * overwrites whatever a recycled holder showed before.
 */
package app.guestlist.analytics.adapters

import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.GroupAttendanceProgressBinding

class GroupAttendanceViewHolder(
    private val binding: GroupAttendanceProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindGroupName(groupName: String?) {
        binding.tvGroupName.text = groupName
    }

    fun bindAttendance(attendance: Int) {
        binding.apply {
            // The same value drives both the bar fill and the number shown beside it.
            pbGroupAttendanceProgress.progress = attendance
            tvGroupAttendance.text = attendance.toString()
        }
    }

    fun bindMax(max: Int) {
        binding.pbGroupAttendanceProgress.max = max
    }

    /**
     * Only the progress layer is tinted, so the track keeps its own color; a progress drawable
     * that is not a LayerDrawable is left as is.
     */
    fun bindProgressTint(progressTint: Int?) {

        // Tints the given layer, falling back to the accent color when no color is given.
        fun LayerDrawable.setLayerColor(layerId: Int, @ColorInt color: Int?) {
            // With no layer of this id, findDrawableByLayerId returns null and nothing is tinted.
            findDrawableByLayerId(layerId)?.setTint(
                color ?: ContextCompat.getColor(binding.root.context, R.color.color_accent)
            )
        }

        (binding.pbGroupAttendanceProgress.progressDrawable as? LayerDrawable)
            ?.setLayerColor(android.R.id.progress, progressTint)
    }
}
