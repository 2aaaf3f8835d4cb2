/*
 * Binds a ConstraintLayout root holding three option rows, each with an icon and a label, plus
 * three separator views, and keeps the three labels as fields. bind checks nine IDs in a fixed
 * order and builds the binding only once every one of them resolves. GuestOptionsSheetBinding
 * calls this bind on a nested view, so a failure here also surfaces from that outer bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class AddGuestOptionsBinding {
	@NonNull
	public final TextView tvOptionImportContact;

	@NonNull
	public final TextView tvOptionManually;

	@NonNull
	public final TextView tvOptionSendLink;

	public AddGuestOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOptionImportContact,
	@NonNull ImageView ivOptionManually, @NonNull ImageView ivOptionSendLink,
	@NonNull TextView tvOptionImportContact, @NonNull TextView tvOptionManually,
	@NonNull TextView tvOptionSendLink, @NonNull View vBottomSheetAllSeparator,
	@NonNull View vBottomSheetDoneSeparator, @NonNull View vOptionManuallySeparator,
	@NonNull ConstraintLayout container) {
		this.tvOptionImportContact = tvOptionImportContact;
		this.tvOptionManually = tvOptionManually;
		this.tvOptionSendLink = tvOptionSendLink;
	}

	/**
	 * Lookup order decides which ID the error reports when several are absent. For example, with
	 * both iv_option_manually and tv_option_send_link missing, id still holds
	 * ViewIds.iv_option_manually at the break, so only that one is named.
	 */
	@NonNull
	public static AddGuestOptionsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.iv_option_import_contact;
			ImageView ivOptionImportContact = rootView.findViewById(id);
			if (ivOptionImportContact == null) {
				break missingId;
			}

			id = ViewIds.iv_option_manually;
			ImageView ivOptionManually = rootView.findViewById(id);
			if (ivOptionManually == null) {
				break missingId;
			}

			id = ViewIds.iv_option_send_link;
			ImageView ivOptionSendLink = rootView.findViewById(id);
			if (ivOptionSendLink == null) {
				break missingId;
			}

			id = ViewIds.tv_option_import_contact;
			TextView tvOptionImportContact = rootView.findViewById(id);
			if (tvOptionImportContact == null) {
				break missingId;
			}

			id = ViewIds.tv_option_manually;
			TextView tvOptionManually = rootView.findViewById(id);
			if (tvOptionManually == null) {
				break missingId;
			}

			id = ViewIds.tv_option_send_link;
			TextView tvOptionSendLink = rootView.findViewById(id);
			if (tvOptionSendLink == null) {
				break missingId;
			}

			id = ViewIds.v_bottom_sheet_all_separator;
			View vBottomSheetAllSeparator = rootView.findViewById(id);
			if (vBottomSheetAllSeparator == null) {
				break missingId;
			}

			id = ViewIds.v_bottom_sheet_done_separator;
			View vBottomSheetDoneSeparator = rootView.findViewById(id);
			if (vBottomSheetDoneSeparator == null) {
				break missingId;
			}

			id = ViewIds.v_option_manually_separator;
			View vOptionManuallySeparator = rootView.findViewById(id);
			if (vOptionManuallySeparator == null) {
				break missingId;
			}

			// The root argument and the last constructor argument are both this same rootView cast
			// to ConstraintLayout. A root of another layout class therefore fails with
			// ClassCastException, and only after all nine lookups have passed.
			ConstraintLayout rootView2 = (ConstraintLayout) rootView;

			return new AddGuestOptionsBinding((ConstraintLayout) rootView, ivOptionImportContact,
					ivOptionManually, ivOptionSendLink,tvOptionImportContact,tvOptionManually,
					tvOptionSendLink,vBottomSheetAllSeparator,vBottomSheetDoneSeparator,
					vOptionManuallySeparator, rootView2);
		}
		// getResourceName turns the numeric ID back into its package:type/entry name, so the
		// exception text identifies the view in the layout.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
