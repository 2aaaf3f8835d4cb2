/*
 * Binds a section made of a title label and a RecyclerView for its data, and keeps both. bind
 * accepts any root view without a cast and checks rv_section_data before tv_section_title, so when
 * both are missing the error names the list.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public final class SectionBinding {
	@NonNull
	public final RecyclerView sectionData;

	@NonNull
	public final TextView sectionTitle;

	public SectionBinding(@NonNull View rootView, @NonNull RecyclerView sectionData,
	@NonNull TextView sectionTitle) {
		this.sectionData = sectionData;
		this.sectionTitle = sectionTitle;
	}

	@NonNull
	public static SectionBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.rv_section_data;
			// Requires a RecyclerView under rv_section_data; a view of another class with that ID
			// throws ClassCastException here.
			RecyclerView sectionData = rootView.findViewById(id);
			if (sectionData == null) {
				break missingId;
			}

			id = ViewIds.tv_section_title;
			TextView sectionTitle = rootView.findViewById(id);
			if (sectionTitle == null) {
				break missingId;
			}

			return new SectionBinding(rootView, sectionData, sectionTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
