package app.core.android.presentation.homescreen.usermenu.adapter

import androidx.databinding.ViewDataBinding
import app.styles.BR
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup

class MenuGroupViewHolder(private val binding: ViewDataBinding) :
f.q.a.f.b(binding.v()){

/**
 * Passes the group under BR.menuGroup, so the group layout has to use that variable.
 */
fun bindGroup(menuGroup: MenuGroup){
binding.P(BR.menuGroup, menuGroup)
binding.o()
}
}
