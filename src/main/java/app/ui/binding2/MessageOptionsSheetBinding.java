/*
 * Binds a LinearLayout root to its cancel text view and to a nested options layout, which it binds
 * in turn through RequestRsvpOptionsBinding. bind needs four ids to resolve. Only the cancel view
 * and the nested binding are kept in fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.casamentos.launcher.R;

public final class MessageOptionsSheetBinding {
  @NonNull
  public final TextView tvBottomSheetCancel;

  @NonNull
  public final RequestRsvpOptionsBinding viewMessageOptions;

  /**
   * The root, title and separator are received but not stored; the root's type is enforced only by
   * the cast in bind.
   */
  public MessageOptionsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomSheetCancel, @NonNull TextView tvBottomSheetTitle,
      @NonNull View vBottomSheetTitleSeparator,
      @NonNull RequestRsvpOptionsBinding viewMessageOptions) {
    this.tvBottomSheetCancel = tvBottomSheetCancel;
    this.viewMessageOptions = viewMessageOptions;
  }

  @NonNull
  public static MessageOptionsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bottom_sheet_cancel;
      TextView tvBottomSheetCancel = rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_title;
      TextView tvBottomSheetTitle = rootView.findViewById(id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_sheet_title_separator;
      View vBottomSheetTitleSeparator = rootView.findViewById(id);
      if (vBottomSheetTitleSeparator == null) {
        break missingId;
      }

      id = R.id.view_message_options;
      View viewMessageOptions = rootView.findViewById(id);
      if (viewMessageOptions == null) {
        break missingId;
      }
      // The nested bind runs only after view_message_options is found. If one of that inner
      // layout's views is missing, it throws its own NullPointerException naming the inner id, so
      // this method's error path below is not reached.
      RequestRsvpOptionsBinding binding_viewMessageOptions = RequestRsvpOptionsBinding.bind(viewMessageOptions);

      return new MessageOptionsSheetBinding((LinearLayout) rootView, tvBottomSheetCancel,
          tvBottomSheetTitle, vBottomSheetTitleSeparator, binding_viewMessageOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
