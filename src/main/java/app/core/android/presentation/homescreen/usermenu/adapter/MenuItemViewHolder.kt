package app.core.android.presentation.homescreen.usermenu.adapter

import androidx.databinding.ViewDataBinding
import app.styles.BR
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuItem

class MenuItemViewHolder(private val binding : ViewDataBinding):
f.q.a.f.a(binding.v()){
/**
 * Passes both BR.menuItem and BR.handler; handler stays untyped as Any.
 */
fun bindItem(menuItem: MenuItem, handler: Any){
binding.P(BR.menuItem, menuItem)
binding.P(BR.handler, handler)
binding.o()
}
}
