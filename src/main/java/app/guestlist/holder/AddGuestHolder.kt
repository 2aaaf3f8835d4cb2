package app.guestlist.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WeltaNixCardBinding

/**
 * Never filled with item data; the adapter only attaches its click listener.
 */
class AddGuestHolder(viewBinding: WeltaNixCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
