/*
 * Holds one selector cell and exposes its look as plain properties whose setters write straight
 * into the bound views, so the adapter only assigns values. Setting hover also sets titleColor and
 * iconTintColor, while selected only stores its value. Initial field values do not run the
 * setters, so the views keep their layout defaults until each property is first assigned.
 */
package app.bridavex

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.ui.binding2.GuestHeadSelectorBinding

// ==============================
// ViewHolders
// ==============================

class GuestViewHolder(private val binding: GuestHeadSelectorBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    var accented: Boolean = false
        set(value) {
            field = value
            // Accented cells get the accent color as the line's background, and the others get a
            // transparent background.
            val colorRes: Int = when (value) {
                true -> R.color.color_accent
                false -> android.R.color.transparent
            }
            
            val color = ContextCompat.getColor(itemView.context, colorRes)
            binding.line.setBackgroundColor(color)
        }
    
    var title: String? = null
        set(value) {
            // A null or empty title shows the general_new string instead. The field stores that
            // fallback, so after the first set the getter returns the shown text.
            field = when {
                value.isNullOrEmpty().not() -> value
                else -> {
                    super.itemView.context.getString(R.string.general_new)
                }
            }
            binding.title.text = field
        }
    
    var iconRes: Int? = null
        set(value) {
            field = value
            // A null resource clears the drawable, so a recycled holder does not keep the previous
            // cell's icon.
            value?.let {
                binding.icon.setImageResource(value)
            } ?: run {
                binding.icon.setImageDrawable(null)
            }
        }
    
    var selected: Boolean = false
        set(value) {
            field = value
        }
    
    var hover: Boolean = false
        set(value) {
            field = value
            val context = itemView.context
            val textColorRes = when (value) {
                true -> R.color.super_light_gray
                false -> R.color.dark_text_color
            }
            
            titleColor = ContextCompat.getColor(context, textColorRes)
            
            val iconColorRes = when (value) {
                true -> R.color.super_light_gray
                false -> R.color.light_gray
            }
            iconTintColor = ContextCompat.getColor(context, iconColorRes)
        }
    
    var iconTintColor: Int? = null
        set(value) {
            field = value
            // A null tint is stored, but any earlier color filter stays on the icon.
            value?.let {
                binding.icon.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }
        }
    
    var titleColor: Int = 0
        set(value) {
            field = value
            binding.title.setTextColor(value)
        }
}
