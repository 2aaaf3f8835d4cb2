/*
 * Binds a guest-information item layout whose root is a LinearLayout. bind resolves seven child
 * views by ID in a fixed order and throws with the resource name of the first one missing.
 * Otherwise it passes all of them, together with the cast root, to the constructor, which stores
 * each in a final field. getRoot returns that stored root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import net.wellavik.planner.ui.views.formlabel.FormLabelView;
import net.wellavik.planner.ui.views.formswitcher.FormSwitcherView;

import app.di2.ViewIds;

public final class GuestInformationHolderBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; it is the view searched by
   * every findViewById call there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormLabelView ageRange;

  @NonNull
  public final FormLabelView group;

  @NonNull
  public final FormSwitcherView hotel;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final MaterialAutoCompleteTextView name;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final EmojiAppCompatTextView note;

  public GuestInformationHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FormLabelView ageRange, @NonNull FormLabelView group,
      @NonNull FormSwitcherView hotel, @NonNull TextInputEditText lastName,
      @NonNull MaterialAutoCompleteTextView name, @NonNull TextView nameError,
      @NonNull EmojiAppCompatTextView note) {
    this.rootView = rootView;
    this.ageRange = ageRange;
    this.group = group;
    this.hotel = hotel;
    this.lastName = lastName;
    this.name = name;
    this.nameError = nameError;
    this.note = note;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestInformationHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The checks run in this order: age range, group, hotel, last name, name, name error, note.
    // When several views are missing, the one earliest in this order is named in the exception;
    // for example, with both hotel and note absent, the message names hotel.
    missingId: {
      id = ViewIds.flv_view_holder_guest_information_age_range;
      FormLabelView ageRange = rootView.findViewById(id);
      if (ageRange == null) {
        break missingId;
      }

      id = ViewIds.flv_view_holder_guest_information_group;
      FormLabelView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.fsv_view_holder_guest_information_hotel;
      FormSwitcherView hotel = rootView.findViewById(id);
      if (hotel == null) {
        break missingId;
      }

      id = ViewIds.siv_view_holder_guest_information_last_name;
      TextInputEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = ViewIds.siv_view_holder_guest_information_name;
      MaterialAutoCompleteTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.tv_view_holder_guest_information_name_error;
      TextView nameError = rootView.findViewById(id);
      if (nameError == null) {
        break missingId;
      }

      id = ViewIds.tv_view_holder_guest_information_note;
      EmojiAppCompatTextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type therefore
      // raises ClassCastException rather than the missing-view exception.
      return new GuestInformationHolderBinding((LinearLayout) rootView, ageRange, group, hotel,
          lastName, name, nameError, note);
    }
    // id still holds the ID from the failed step, because each step overwrites it before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
