/*
 * A RecyclerView holder whose item is a TextView built in code with the DateHeaderText style. It
 * has large padding on every side, full width and centred text. bindDate formats the date as full
 * month, two-digit day and four-digit year.
 */
package app.ui.dateheader

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.util.ext.formatDateWithPattern
import java.util.Date

class DateHeaderViewHolder(context: Context) :
    RecyclerView.ViewHolder(TextView(ContextThemeWrapper(context, R.style.DateHeaderText))) {

    init {
        val spacing = context.resources.getDimensionPixelOffset(R.dimen.spacing_large)
        itemView.setPadding(spacing, spacing, spacing, spacing)
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        (itemView as TextView).gravity = Gravity.CENTER
    }

    /**
     * A null date sets the text to null, which clears it.
     */
    fun bindDate(date: Date?) {
        (itemView as TextView).text = date?.formatDateWithPattern("MMMM dd, yyyy")
    }
}
