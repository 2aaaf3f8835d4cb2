/*
 * One menu entry: icon resource, title and an optional action to run.
 */
package popupmenu.model

data class PopUpMenuItem(
    val drawableRes: Int,
    val title: String,
    val action: (() -> Unit)?
)
