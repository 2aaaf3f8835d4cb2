/*
 * Binds a sheet on a LinearLayout root with a cancel label, a title, a separator and an embedded
 * RSVP options view. bind checks four outer IDs, then hands the embedded view to
 * RsvpOptionsBinding.bind and stores the resulting nested binding next to the cancel label.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di2.ViewIds;

public final class GuestStatusSheetBinding {
	@NonNull
	public final TextView cancel;

	@NonNull
	public final RsvpOptionsBinding guestStatusOptions;

	public GuestStatusSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
	@NonNull TextView title, @NonNull View vBottomSheetTitleSeparator,
	@NonNull RsvpOptionsBinding guestStatusOptions) {
		this.cancel = cancel;
		this.guestStatusOptions = guestStatusOptions;
	}

	@NonNull
	public static GuestStatusSheetBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.tv_bottom_sheet_cancel;
			TextView cancel = rootView.findViewById(id);
			if (cancel == null) {
				break missingId;
			}

			id = ViewIds.tv_bottom_sheet_title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			id = ViewIds.v_bottom_sheet_title_separator;
			View vBottomSheetTitleSeparator = rootView.findViewById(id);
			if (vBottomSheetTitleSeparator == null) {
				break missingId;
			}

			// The container is checked for null before its children are bound. A sheet lacking
			// view_guest_status_options therefore reports that ID rather than one of the nested
			// ones.
			id = ViewIds.view_guest_status_options;
			View viewGuestStatusOptions = rootView.findViewById(id);
			if (viewGuestStatusOptions == null) {
				break missingId;
			}
			RsvpOptionsBinding guestStatusOptions = RsvpOptionsBinding.bind(viewGuestStatusOptions);

			return new GuestStatusSheetBinding((LinearLayout) rootView, cancel, title,
					vBottomSheetTitleSeparator,guestStatusOptions);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
