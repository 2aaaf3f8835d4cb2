/*
 * A placeholder view for an empty message list. At construction it adds itself to the given
 * container, inflates the no-messages layout into itself and hides itself until showContent is
 * called. The message text depends on the native catalog spotlights toggle.
 */
package n.a.h.d0.vendors.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.FeatureToggles;
import br.com.casamentos.launcher.R;

public class NoMessagesView extends ConstraintLayout {
    public NoMessagesView(Context context, ViewGroup container) {
        super(context);
        // With a null container nothing is inflated and the view is not added anywhere.
        if (container != null) {
            container.addView(this);
            this.showMessages();
        }
    }

    public final void showMessages() {
        if (this.getContext() != null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
            if (inflater != null) {
                // attachToRoot is true, so the layout's views become children of this view, and
                // the findViewById calls below search them.
                inflater.inflate(R.layout.view_no_messages, this, true);
            }

            ConstraintLayout container = (ConstraintLayout) this.findViewById(R.id.container);
            TextView messageView = (TextView) this.findViewById(R.id.tvMessage);
            // The v2 message is used when the spotlights toggle is on, the original message
            // otherwise.
            if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
                messageView.setText(this.getResources().getString(R.string.providers_dont_have_messages_v2));
            } else {
                messageView.setText(this.getResources().getString(R.string.providers_dont_have_messages));
            }

            // Ends hidden; INVISIBLE keeps the layout space, whereas GONE would give it up.
            this.hideMessages();
        }
    }

    public void showContent() {
        if (this.getContext() != null) {
            // Becomes visible only while a Context is present.
            this.setVisibility(View.VISIBLE);
        }
    }

    public void hideMessages() {
        this.setVisibility(View.INVISIBLE);
    }
}
