/*
 * Binds get-started card data into a RecyclerView row, keeping the title, subtitle and button text
 * in fields as well as writing them to their views. Views are found by id on each call and used
 * without null checks, so the layout must contain every id used here. One click listener, set in
 * init, invokes whatever action is current at click time.
 */
package getstarted.card.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.di2.ViewIds
import app.ui.base.ViewState
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout

class GetStartedCardViewHolder(
  override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  private var title: String? = null
  private var subtitle: String? = null
  private var buttonText: String? = null
  private var action: (() -> Unit)? = null
  var state: ViewState = ViewState.Loading
    set(value) {
      field = value
      containerView.findViewById<BetterViewAnimator>(ViewIds.view_animator).state = value
    }

  init {
    containerView.findViewById<AppCompatButton>(ViewIds.btnGeStarted).setOnClickListener {
      action?.invoke()
    }
  }

  fun getAction() = action

  fun setAction(action: (() -> Unit)?) {
    this.action = action
  }

  fun setButtonText(buttonText: String?) {
    this.buttonText = buttonText
    containerView.findViewById<AppCompatButton>(ViewIds.btnGeStarted).setText(buttonText)
  }

  fun setErrorAction(action: (() -> Unit)?) {
    // The error layout holds this action itself, separate from the action that the get-started
    // button invokes.
    containerView.findViewById<StateCardErrorLayout>(ViewIds.error).action = action
  }

  fun setSubtitle(subtitle: String?) {
    this.subtitle = subtitle
    containerView.findViewById<TextView>(ViewIds.subtitle).setText(subtitle)
  }

  fun setTitle(title: String?) {
    this.title = title
    containerView.findViewById<TextView>(ViewIds.title).setText(title)
  }
}
