/*
 * Gives the review presenter a Context and a way to close the review UI.
 */
package app.rating.feedback;

import android.content.Context;

public interface ReviewView {

    void dismiss();

    Context getViewContext();

}
