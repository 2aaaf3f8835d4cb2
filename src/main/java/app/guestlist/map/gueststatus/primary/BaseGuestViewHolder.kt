/*
 * Common base for the primary guest-list row holders; it adds nothing to FlexibleViewHolder.
 */
package app.guestlist.map.gueststatus.primary

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import android.view.View

abstract class BaseGuestViewHolder(view: View, presenter: FlexibleAdapter<*>) : FlexibleViewHolder(view, presenter)
