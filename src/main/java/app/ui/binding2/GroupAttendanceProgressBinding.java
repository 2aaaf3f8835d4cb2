/*
 * Binds a group attendance row. bind looks up a card, a progress bar and two text views under a
 * ConstraintLayout root in a fixed order. It builds the binding only when all four are found; the
 * constructor stores the root, the progress bar and both text views. A missing view stops the
 * search and raises a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;

public final class GroupAttendanceProgressBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar pbGroupAttendanceProgress;

  public final TextView tvGroupAttendance;

  /**
   * The group name is held as an EmojiAppCompatTextView, so the layout's view with
   * ViewIds.tv_group_name must be that type or the cast in bind fails.
   */
  public final EmojiAppCompatTextView tvGroupName;

  public GroupAttendanceProgressBinding(ConstraintLayout rootView,
      MaterialCardView mcvGroupAttendanceProgress, ProgressBar pbGroupAttendanceProgress,
      TextView tvGroupAttendance, EmojiAppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.pbGroupAttendanceProgress = pbGroupAttendanceProgress;
    this.tvGroupAttendance = tvGroupAttendance;
    this.tvGroupName = tvGroupName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GroupAttendanceProgressBinding bind(View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it naming the missing view. For
    // example, with the card present but no progress bar, id is
    // ViewIds.pb_group_attendance_progress.
    missingId: {
      id = ViewIds.mcv_group_attendance_progress;
      // The card is searched first. Its absence fails the bind even though the other three views
      // might exist.
      MaterialCardView mcvGroupAttendanceProgress = (MaterialCardView) rootView.findViewById(id);
      if (mcvGroupAttendanceProgress == null) {
        break missingId;
      }

      id = ViewIds.pb_group_attendance_progress;
      ProgressBar pbGroupAttendanceProgress = (ProgressBar) rootView.findViewById(id);
      if (pbGroupAttendanceProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_group_attendance;
      TextView tvGroupAttendance = (TextView) rootView.findViewById(id);
      if (tvGroupAttendance == null) {
        break missingId;
      }

      id = ViewIds.tv_group_name;
      EmojiAppCompatTextView tvGroupName = (EmojiAppCompatTextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast requires a ConstraintLayout.
      return new GroupAttendanceProgressBinding((ConstraintLayout) rootView,
          mcvGroupAttendanceProgress, pbGroupAttendanceProgress, tvGroupAttendance, tvGroupName);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
