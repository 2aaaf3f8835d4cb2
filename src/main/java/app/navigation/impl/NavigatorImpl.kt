/*
 * Keeps one list of screens per tab and mirrors each push to a FragmentManager by hiding the old
 * top fragment and adding and showing the new one. navigate picks a path by screen type. A
 * ScreenKey is skipped when it matches the top. A modal or flow screen is pushed when none of its
 * kind is in the tab; otherwise the stack is trimmed. The inTransition flag is shared by navigate,
 * topKey and popKey, so a call made while it is set does nothing or returns null. Removal goes
 * through popScreen from the base type.
 */
package app.navigation.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.navigation.NavigatorBase.LifecycleListener
import app.core.screen.LocationTarget
import app.navigation.model.DismissibleScreen
import app.navigation.model.FlowScreen
import app.navigation.model.ModalScreen
import app.navigation.model.ScreenKey

internal class NavigatorImpl(
	override var currentTab: Int,
	override var fragmentManager: FragmentManager?,
	override var containerId: Int,
	override var mainTabsWithContent: MutableList<MutableList<LocationTarget>>,
	override var inTransition: Boolean,
) : Navigator {

	/**
	 * Scans the stack from getTabStack(1) top-down for the first ScreenKey. Returns null when
	 * there is none or when a transition is already running.
	 */
	override val topKey: ScreenKey?
		get() {
			if (!inTransition) {
				inTransition = true
				val topKey = getTabStack(1)!!.asReversed().firstOrNull { it is ScreenKey } as ScreenKey?
				inTransition = false
				return topKey
			}
			return null
		}

	/**
	 * Collects every DismissibleScreen from all tabs, in tab order and then bottom-to-top within
	 * each tab.
	 */
	override val exclusiveScreens: List<DismissibleScreen>
		get() {
			return mainTabsWithContent.let {tabSteck ->
				buildList {
					tabSteck.forEach { list ->
						list.forEach { locationTarget ->
							if (locationTarget is DismissibleScreen) {
								add(locationTarget)
							}
						}
					}
				}
			}
		}

	/**
	 * Does nothing while another transition runs or when the current tab's stack is empty, so the
	 * first screen of a tab is not added here.
	 */
	override fun navigate(screen: LocationTarget, tag: String?) {
		if(!inTransition) {
			inTransition = true
			val currentStack = mainTabsWithContent[currentTab]
			if(currentStack.isNotEmpty()){
				if(screen is ScreenKey) {
					// A key equal to the top one in name, key and tag is not pushed a second time.
					if(!isSameScreen(screen)) {
						pushToStack(currentStack, screen, tag)
					}
				}
				else if (screen is ModalScreen){
					if(!hasModalScreen()) {
						pushToStack(currentStack, screen, tag)
					}else{
						// The new screen is pushed only when handleFlowBefore takes the collapse
						// path; popToRootModal shows the old modal instead.
						handleFlowBefore(currentStack, screen, tag)
					}
				}else if(screen is FlowScreen){
					if(!hasFlowScreen()){
						pushToStack(currentStack, screen, tag)
					}else{
						handleFlowAfter(currentStack, screen, tag)
					}
				}else{
					pushToStack(currentStack, screen, tag)
				}
			}
			inTransition = false
		}
	}

	override fun hasScreenKey(): Boolean {
		return getTabStack(1)!!.asReversed().any { it is ScreenKey }
	}

	/**
	 * Removes entries from the top of the stack from getTabStack(1) until a ScreenKey is reached.
	 * It then re-shows that screen's fragment and returns it. Returns null when no key is found or
	 * a transition is running.
	 */
	override fun popKey(): LocationTarget? {
		if (!inTransition) {
			inTransition = true
			val tabStack = getTabStack(1)!!
			var poppedTo: LocationTarget? = null
			for (i in tabStack.size - 1 downTo 0) {
				val fragment = tabStack[i]
				if (fragment is ScreenKey) {
					(fragment as? LifecycleListener)?.onShown(false)
					fragmentManager?.beginTransaction()?.let { transaction->
						transaction.show(fragment as Fragment)
						transaction.commit()
					}
					poppedTo = fragment
					break
				}
				popScreen(1)
			}
			inTransition = false
			return poppedTo
		}
		return null
	}

	override fun isLastScreenDismissible(): Boolean {
		val list = mainTabsWithContent[currentTab]
		if (list.isEmpty()) return false
		// More than one screen means one can always be dismissed; a lone screen needs to be
		// dismissible and not yet dismissed.
		if (list.size > 1) return true
		val lastScreen = list[0]
		return if (lastScreen is DismissibleScreen) {
			lastScreen.isDismissible() && !lastScreen.isDismissed()
		} else {
			false
		}
	}
	
	/**
	 * Hides and notifies the current top before adding screen, so only the new one is visible in
	 * containerId. With no fragmentManager only the list changes; otherwise screen must be a
	 * Fragment or the cast throws.
	 */
	fun pushToStack(currentStack: MutableList<LocationTarget>, screen: LocationTarget, tag: String?) {
		val top = getCurrentScreen()
		(top as? LifecycleListener)?.onHidden()
		(top as? Fragment)?.let { fragment->
			fragmentManager?.beginTransaction()?.let { transaction->
				transaction.hide(fragment)
				transaction.commit()
			}
			}
		currentStack.add(screen)
		fragmentManager?.beginTransaction()?.let { transaction->
			val containerId = this.containerId
			transaction.add(containerId, screen as Fragment, tag)
			transaction.show(screen)
			transaction.commit()
		}
	}
	fun hasModalScreen(): Boolean {
		return getTabStack(currentTab)?.any { it is ModalScreen } ?: false
	}
	
	fun hasFlowScreen(): Boolean {
		return getTabStack(currentTab)?.any { it is FlowScreen } ?: false
	}
	
	override fun isSameScreen(newScreen: LocationTarget): Boolean{
		
		val currentTopScreen = getCurrentScreen()
		if(currentTopScreen is ScreenKey && newScreen is ScreenKey) {
			val currentName = currentTopScreen.screenName
			val currentKey = currentTopScreen.screenKey
			val currentTag = currentTopScreen.screenTag
			
			val newName = newScreen.screenName
			val newKey = newScreen.screenKey
			val newTag = newScreen.screenTag
			// Each current field must be non-null and equal to the new one, e.g. a top with a null
			// screenTag never matches, so the new screen is pushed.
			return (currentName?.equals(newName) ?: false) && (currentKey?.equals(newKey) ?: false) && (currentTag?.equals(
				newTag
			) ?: false)
		}
		return false
	}
	/**
	 * first throws when the stack holds no modal or no flow screen, so callers check both kinds
	 * exist beforehand.
	 */
	fun isModalBeforeFlow(currentStack: List<LocationTarget>): Boolean {
		val index = currentStack.indexOf(currentStack.first { it is ModalScreen })
		return index < currentStack.indexOf(currentStack.first { it is FlowScreen })
	}
	
	fun isFlowBeforeModal(currentStack: List<LocationTarget>): Boolean {
		val index = currentStack.indexOf(currentStack.first { it is FlowScreen })
		return index < currentStack.indexOf(currentStack.first { it is ModalScreen })
	}
	
	/**
	 * Example: with [A, M(modal), B, F(flow), C], M at 1 comes before F at 3, so entries 1 and 2
	 * are dropped, giving [A, F, C] plus the new modal.
	 */
	fun handleFlowBefore(currentStack: MutableList<LocationTarget>, screen: LocationTarget, tag: String?) {
		if(hasFlowScreen() && isModalBeforeFlow(currentStack)) {
			collapseToFlow(currentStack, screen , tag)
		} else {
			popToRootModal()
		}
	}
	fun handleFlowAfter(currentStack: MutableList<LocationTarget>, screen: LocationTarget, tag: String?) {
		if(hasModalScreen() && isFlowBeforeModal(currentStack)) {
			collapseToModal(currentStack, screen , tag)
		} else {
			popToRootFlow()
		}
	}
	
	// Drops the screens from the first modal screen up to the first flow screen, then pushes the new one
	fun collapseToFlow(currentStack: MutableList<LocationTarget>, screen: LocationTarget, tag: String?) {
		val firstIndex = currentStack.indexOf(currentStack.first { it is ModalScreen })
		val lastIndex = currentStack.indexOf(currentStack.first { it is FlowScreen })
		
		// The sublist end is exclusive, so the flow screen itself stays.
		currentStack.removeAll(currentStack.subList(firstIndex, lastIndex))
		pushToStack(currentStack, screen, tag)
	}
	
	// Drops the screens from the first flow screen up to the first modal screen, then pushes the new one
	fun collapseToModal(currentStack: MutableList<LocationTarget>, screen: LocationTarget, tag: String?) {
		val firstIndex = currentStack.indexOf(currentStack.first { it is FlowScreen })
		val lastIndex = currentStack.indexOf(currentStack.first { it is ModalScreen })
		
		currentStack.removeAll(currentStack.subList(firstIndex, lastIndex))
		pushToStack(currentStack, screen, tag)
	}
	
	/**
	 * Pops from the top until the nearest FlowScreen, then shows it again without pushing anything
	 * new.
	 */
	fun popToRootFlow() {
		val tabStack = getTabStack(currentTab)!!
		
		for (i in tabStack.size - 1 downTo 0) {
			val fragment = tabStack[i]
			if (fragment is FlowScreen) {
				(fragment as? LifecycleListener)?.onShown(false)
				fragmentManager?.beginTransaction()?.let { transaction->
					transaction.show(fragment as Fragment)
					transaction.commit()
				}
				break
			}
			popScreen(currentTab)
		}
	}
	fun popToRootModal() {
		val tabStack = getTabStack(currentTab)!!
		
		for (i in tabStack.size - 1 downTo 0) {
			val fragment = tabStack[i]
			if (fragment is ModalScreen) {
				(fragment as? LifecycleListener)?.onShown(false)
				fragmentManager?.beginTransaction()?.let { transaction->
					transaction.show(fragment as Fragment)
					transaction.commit()
				}
				break
			}
			popScreen(currentTab)
		}
	}
}
