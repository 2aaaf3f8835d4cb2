/*
 * Binds one menu item and the adapter's shared handler object to a data-bound item row, then runs
 * the pending bindings at once so the row reflects both immediately.
 */
package app.core.android.presentation.homescreen.usermenu.adapter

import androidx.databinding.ViewDataBinding
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import app.styles.BR
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem

class MenuItemViewHolder(private val binding : ViewDataBinding):
ChildViewHolder(binding.root){
fun bindItem(menuItem: MenuItem, handler: Any){
binding.setVariable(BR.menuItem, menuItem)
binding.setVariable(BR.handler, handler)
binding.executePendingBindings()
}
}
