/*
 * Binds a summary card layout with an arrow button, an event icon, two guidelines, three count
 * rows and their three count labels. The button, icon, card and labels are kept as fields. bind
 * resolves eleven IDs in a fixed order and builds the binding only after every one is found,
 * leaving the root uncast so any View can serve as root. The first absent ID is reported through a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.di2.ViewIds;

public final class GuestSummaryBinding {
	@NonNull
	public final FloatingActionButton fabArrow;

	@NonNull
	public final ImageView eventIcon;

	@NonNull
	public final MaterialCardView detailHeaderCard;

	@NonNull
	public final TextView tvAttendingGuestCount;

	@NonNull
	public final TextView tvDeclinedGuestCount;

	@NonNull
	public final TextView tvGuestCount;

	public GuestSummaryBinding(@NonNull View rootView, @NonNull FloatingActionButton fabArrow,
	@NonNull ImageView eventIcon, @NonNull Guideline leftGuideline,
	@NonNull LinearLayout llGuestAttending, @NonNull LinearLayout llGuestCount,
	@NonNull LinearLayout llGuestDeclined, @NonNull MaterialCardView detailHeaderCard,
	@NonNull Guideline rightGuideline, @NonNull TextView tvAttendingGuestCount,
	@NonNull TextView tvDeclinedGuestCount, @NonNull TextView tvGuestCount) {
		this.fabArrow = fabArrow;
		this.eventIcon = eventIcon;
		this.detailHeaderCard = detailHeaderCard;
		this.tvAttendingGuestCount = tvAttendingGuestCount;
		this.tvDeclinedGuestCount = tvDeclinedGuestCount;
		this.tvGuestCount = tvGuestCount;
	}

	/**
	 * Each lookup infers its target type from the local variable. So left_guideline and
	 * right_guideline must be Guideline views and mcv_detail_header_card must be a
	 * MaterialCardView. A mismatched class fails with ClassCastException at the assignment instead
	 * of reaching the null check.
	 */
	@NonNull
	public static GuestSummaryBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.fab_arrow;
			FloatingActionButton fabArrow = rootView.findViewById(id);
			if (fabArrow == null) {
				break missingId;
			}

			id = ViewIds.iv_event_icon;
			ImageView eventIcon = rootView.findViewById(id);
			if (eventIcon == null) {
				break missingId;
			}

			id = ViewIds.left_guideline;
			Guideline leftGuideline = rootView.findViewById(id);
			if (leftGuideline == null) {
				break missingId;
			}

			id = ViewIds.ll_guest_attending;
			LinearLayout llGuestAttending = rootView.findViewById(id);
			if (llGuestAttending == null) {
				break missingId;
			}

			id = ViewIds.ll_guest_count;
			LinearLayout llGuestCount = rootView.findViewById(id);
			if (llGuestCount == null) {
				break missingId;
			}

			id = ViewIds.ll_guest_declined;
			LinearLayout llGuestDeclined = rootView.findViewById(id);
			if (llGuestDeclined == null) {
				break missingId;
			}

			id = ViewIds.mcv_detail_header_card;
			MaterialCardView detailHeaderCard = rootView.findViewById(id);
			if (detailHeaderCard == null) {
				break missingId;
			}

			id = ViewIds.right_guideline;
			Guideline rightGuideline = rootView.findViewById(id);
			if (rightGuideline == null) {
				break missingId;
			}

			id = ViewIds.tv_attending_guest_count;
			TextView tvAttendingGuestCount = rootView.findViewById(id);
			if (tvAttendingGuestCount == null) {
				break missingId;
			}

			id = ViewIds.tv_declined_guest_count;
			TextView tvDeclinedGuestCount = rootView.findViewById(id);
			if (tvDeclinedGuestCount == null) {
				break missingId;
			}

			id = ViewIds.tv_guest_count;
			TextView tvGuestCount = rootView.findViewById(id);
			if (tvGuestCount == null) {
				break missingId;
			}

			// The three TextView arguments share a type, so swapping two of them would still
			// compile and would bind each field to the wrong count label.
			return new GuestSummaryBinding(rootView, fabArrow, eventIcon, leftGuideline,
					llGuestAttending, llGuestCount, llGuestDeclined, detailHeaderCard,
					rightGuideline,tvAttendingGuestCount,tvDeclinedGuestCount,tvGuestCount);
		}
		// For example, with ll_guest_declined absent, the block exits at its check with id equal
		// to ViewIds.ll_guest_declined. The card, guideline and label lookups after it never run,
		// and the message names ll_guest_declined.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
