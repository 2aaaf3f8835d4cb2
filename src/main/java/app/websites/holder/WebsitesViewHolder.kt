/*
 * Drives a websites card whose root holds an empty-state layout, a customization layout and a
 * created layout, plus a view animator and an error layout. Each property setter stores the value
 * and then pushes it into the child layouts that need it. Those layouts are looked up by id on
 * every assignment, and an absent one is skipped without error. Values reach the views only when
 * they are assigned, and websiteType decides which of the three step layouts is visible.
 */
package app.websites.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import n.a.e.c.websites.WebsiteStep
import app.ui.util.setVisibleOrGone
import net.talrolor.launcher.presentation.R
import app.ui.base.ViewState
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts.WebsitesCreatedLayout
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts.WebsitesCustomLayout
import net.wellavik.launcher.presentation.homescreen.cards.factory.cards.websites.viewholder.layouts.WebsitesEmptyLayout
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class WebsitesViewHolder(
    override val containerView: View,
    val isRetina: Boolean,
    val trackingEvent: String,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The same callback drives the empty-state and customization buttons; the created layout never
     * receives it.
     */
    var buttonAction: (() -> Unit)? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
                ?.buttonAction = buttonAction
            containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                ?.buttonAction = buttonAction
        }

    /**
     * Used as the background image url for the customization and created layouts. Assigning null
     * leaves their current backgrounds in place.
     */
    var customText: String? = null
        set(value) {
            field = value
            if (value != null) {
                containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                    ?.loadBackground(value)
                containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                    ?.loadBackground(value)
            }
        }

    var urlTitle: String? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.urlTitle = urlTitle
        }

    /**
     * The copy label, the copy callback and the copied flag from setCopied reach only the created
     * layout.
     */
    var copyTitle: String? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.copyTitle = copyTitle
        }

    var copyAction: (() -> Unit)? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.copyAction = copyAction
        }

    var editTitle: String? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.editTitle = editTitle
        }

    var editAction: (() -> Unit)? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.editAction = editAction
        }

    var shareTitle: String? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.shareTitle = shareTitle
        }

    var shareAction: (() -> Unit)? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.shareAction = shareAction
        }

    /**
     * Kotlin does not run this setter for the Loading initializer, so the animator changes state
     * only when a value is explicitly assigned.
     */
    var state: ViewState = ViewState.Loading
        set(value) {
            field = value
            containerView.findViewById<BetterViewAnimator?>(R.id.view_animator)
                ?.state = state
        }

    // Only the layout matching the current website step stays visible
    var websiteType: String = WebsiteStep.WEBSITE_EMPTY.step
        set(value) {
            field = value
            // Each layout compares its own step with the new value. For example,
            // WEBSITE_CUSTOMIZATION shows layout_custom and hides the other two, and a string that
            // matches no step hides all three. The default value is not applied to the views until
            // an assignment happens.
            containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
                ?.setVisibleOrGone(WebsiteStep.WEBSITE_EMPTY.step == field)
            containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                ?.setVisibleOrGone(WebsiteStep.WEBSITE_CUSTOMIZATION.step == field)
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.setVisibleOrGone(WebsiteStep.WEBSITE_CREATED.step == field)
        }

    var title: String? = null
        set(value) {
            field = value
            // Title and subtitle go to all three step layouts whatever their visibility, so
            // switching websiteType shows text that is already in place.
            containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
                ?.title = title
            containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                ?.title = title
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.title = title
        }

    var subtitle: String? = null
        set(value) {
            field = value
            containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
                ?.subtitle = subtitle
            containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                ?.subtitle = subtitle
            containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
                ?.subtitle = subtitle
        }

    var buttonTitle: String? = null
        set(value) {
            field = value
            // Like buttonAction, the button title goes only to the empty-state and customization
            // layouts.
            containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
                ?.buttonTitle = buttonTitle
            containerView.findViewById<WebsitesCustomLayout?>(R.id.layout_custom)
                ?.buttonTitle = buttonTitle
        }

    fun setCopied(copied: Boolean) {
        containerView.findViewById<WebsitesCreatedLayout?>(R.id.layout_created)
            ?.copied = copied
    }

    fun setErrorAction(action: (() -> Unit)?) {
        // Passes the callback to the error layout. The entity binder does not call this, so
        // callers must set it separately.
        containerView.findViewById<StateCardErrorLayout?>(R.id.error)
            ?.action = action
    }

    fun setLoading(loading: Boolean) {
        // The loading flag is forwarded only to the empty-state layout.
        containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
            ?.setLoading(loading)
    }

    fun setOnItemSelected(action: (() -> Unit)?) {
        // Item selection is wired only on the empty-state layout, which is the layout that
        // receives the entity's website items.
        containerView.findViewById<WebsitesEmptyLayout?>(R.id.layout_empty_state)
            ?.onItemSelected = action
    }
}
