/*
 * Binds one subcategory row. It sets the subtitle text and its colour, and indents the row either
 * by row padding or by subtitle margin depending on whether it is the last item. It also wires a
 * click that asks the navigator to open the subcategory. The adapter's child holder creates one
 * binder per row and calls bind each time the row is reused, so every property set here is reset
 * on each call.
 */
package app.vendors.categories.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.widget.TextView
import vendors.categories.ProvidersSubcategoryItem
import app.vendors.list.ProvidersView
import br.com.casamentos.launcher.R
import net.wellavik.launcher.MainApplication

/**
 *
 * [ViewBinder] para una subcategoria
 *
 */
class SubcategoryViewBinder(private val navigator: ProvidersView?,
                            private val itemView: View?) {

    private var subtitleView: TextView? = itemView?.findViewById(R.id.tvSubtitle)

    /**
     * Apuntamos los datos a renderear de la subcategoria a la vista
     *
     * @param subcategory Datos a renderear en la vista
     * @param isLastItem  Verdadero si la subcategoria es el ultimo item
     */
    fun bind(subcategory: ProvidersSubcategoryItem, isLastItem: Boolean) {

        // Bind data
        subtitleView?.text = subcategory.categoryTitle
        // Comparing with true makes a null highlighted flag fall through to the grey colour.
        if (true == subcategory.highlighted) {
            subtitleView?.setTextColor(ContextCompat.getColor(MainApplication.getInstance(), R.color.color_accent))
        } else {
            subtitleView?.setTextColor(ContextCompat.getColor(MainApplication.getInstance(), R.color.color_grey4))
        }

        // Dimens
        itemView?.let {
            // The last row gets 0 left padding and a 66 dp subtitle margin, while other rows get
            // 66 dp padding and no margin, so only one of the two indents applies at a time.
            it.setPadding(
                    if (isLastItem) 0 else 66.dpToPx(),
                    it.paddingTop,
                    it.paddingRight,
                    it.paddingBottom
            )
        }
        (subtitleView?.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
            it.marginStart = if (isLastItem) 66.dpToPx() else 0
            subtitleView?.layoutParams = it
        }

        // Click listeners
        itemView?.setOnClickListener {
            navigator
                    ?.openCategory(
                            subcategory.categoryTitle,
                            "",
                            subcategory.sectorId,
                            subcategory.groupId
                    )
        }

    }

    /**
     * The result truncates toward zero: 66 at density 2.625 gives 173.25, so 173 px.
     */
    fun Int.dpToPx(): Int {
        return (this * Resources
                .getSystem()
                .displayMetrics.density)
                .toInt()
    }

}
