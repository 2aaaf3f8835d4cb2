/*
 * Binds card data into a RecyclerView row by looking up each child view by id on every call and
 * skipping any view the layout lacks. The text and image setters write straight to the views, and
 * the state setter forwards to the view animator. One click listener, set in init, runs whichever
 * action is current when the button is pressed.
 */
package defaultcard.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.base.ViewState
import app.ui.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class DefaultCardViewHolder(override val containerView: View,
                            private val showDefault: Boolean) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  private var action: (() -> Unit)? = null
  private var imageUrl: String? = null
  var state: ViewState = ViewState.Loading
    set(value) {
      field = value
      // Reads the field that was just assigned, so the holder and the animator hold the same
      // state; without a view_animator child, only the field changes.
      containerView.findViewById<BetterViewAnimator?>(ViewIds.view_animator)?.state = state
    }

  init {
    containerView.findViewById<AppCompatButton?>(ViewIds.btn_default)?.setOnClickListener {
      action?.invoke()
    }
  }

  fun getAction() = action

  fun isDefault() = showDefault

  fun setAction(action: (() -> Unit)?) {
    this.action = action
  }

  fun setButtonText(text: String?) {
    containerView.findViewById<AppCompatButton?>(ViewIds.btn_default)?.text = text
  }

  fun setErrorAction(action: (() -> Unit)?) {
    containerView.findViewById<StateCardErrorLayout?>(ViewIds.error)?.action = action
  }

  fun setImageUrl(imageUrl: String?) {
    // The URL is stored even when it is null, but a null URL skips loading and leaves the image
    // view as it was.
    this.imageUrl = imageUrl
    imageUrl?.let {
      containerView?.findViewById<ImageView?>(ViewIds.image)?.let { view ->
        ImageLoader.loadImage(view, imageUrl)
      }
    }
  }

  fun setSubtitle(text: String?) {
    containerView?.findViewById<TextView?>(ViewIds.text_subtitle)?.text = text
  }

  fun setTitle(text: String?) {
    containerView?.findViewById<TextView?>(ViewIds.text_title)?.text = text
  }
}
