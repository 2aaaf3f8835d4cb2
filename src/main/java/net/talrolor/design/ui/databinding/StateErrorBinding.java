/*
 * Holds typed references to the views of the state_error layout, looked up once by id, so callers
 * can set the error texts, wire the retry button and animate the heart. inflate builds the layout
 * and passes its root to bind, which does the lookups. The constructor only stores what it is
 * given.
 */
package net.talrolor.design.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

/**
 * Binding for state_error: the error title and message, the retry button and the pulsing heart.
 */
public final class StateErrorBinding {
  public final ViewGroup rootView;

  public final TextView tvTitle;

  public final TextView tvMessage;

  public final Button btnRetry;

  public final ImageView ivHeart;

  public StateErrorBinding(ViewGroup rootView, TextView tvTitle, TextView tvMessage, Button btnRetry,
      ImageView ivHeart) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnRetry = btnRetry;
    this.ivHeart = ivHeart;
  }

  public ViewGroup getRoot() {
    return rootView;
  }

  public static StateErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the layout params. Adding the
    // view afterwards is what attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StateErrorBinding bind(View rootView) {
    // The root must be a ViewGroup or the cast throws. An id missing from the layout leaves its
    // field null, since findViewById returns null.
    return new StateErrorBinding((ViewGroup) rootView, rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.tvMessage), rootView.findViewById(R.id.btnRetry),
        rootView.findViewById(R.id.ivHeart));
  }
}
