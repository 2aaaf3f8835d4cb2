/*
 * RecyclerView view holder over a GuestEventCardBinding root; holds nothing else.
 */
package app.guestlist.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GuestEventCardBinding

class AddGuestHolder(viewBinding: GuestEventCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
