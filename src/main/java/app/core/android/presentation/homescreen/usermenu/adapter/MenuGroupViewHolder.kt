/*
 * Binds one menu group to a data-bound group row and runs the pending bindings at once, so the row
 * shows that group right away.
 */
package app.core.android.presentation.homescreen.usermenu.adapter

import androidx.databinding.ViewDataBinding
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import app.styles.BR
import net.wellavik.launcher.presentation.homescreen.model.menu.MenuGroup

class MenuGroupViewHolder(private val binding: ViewDataBinding) :
GroupViewHolder(binding.root){

fun bindGroup(menuGroup: MenuGroup){
binding.setVariable(BR.menuGroup, menuGroup)
binding.executePendingBindings()
}
}
