/*
 * A section holder with no binding of its own, created as non-expandable.
 */
package app.guestlist.map.gueststatus.secondary

import eu.davidea.flexibleadapter.FlexibleAdapter

import android.view.View

class DefaultSectionViewHolder(view: View, presenter: FlexibleAdapter<*>) : BaseSectionViewHolder(view, presenter, false)
