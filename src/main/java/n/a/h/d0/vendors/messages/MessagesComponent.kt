/*
 * Declares a Dagger component that depends on the main application component and injects
 * MessagesFragment.
 */
package n.a.h.d0.vendors.messages

import dagger.Component
import net.wellavik.launcher.MainApplication

@Component(dependencies = [(MainApplication.Companion.MainAppComponent::class)])
interface MessagesComponent{
    fun inject(providersFragment: MessagesFragment)
}
