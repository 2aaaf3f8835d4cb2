/*
 * Binds a bottom sheet offering three task type choices: all, done and to-do. Each choice is a row
 * with a check image, a label and a separator, and the sheet also has a title, a title separator
 * and a cancel label. bind looks up twelve ids in a fixed order and builds the binding only when
 * every one exists. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id. The instance keeps the three check images and the all,
 * cancel, done and to-do labels, while the title and the four separators are only checked for.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class TaskTypeBottomSheetBinding {
    @NonNull
    public final ImageView allCheck;
    @NonNull
    public final ImageView doneCheck;
    @NonNull
    public final ImageView todoCheck;
    @NonNull
    public final TextView allText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final TextView todoText;

    /**
     * The constructor takes thirteen views but assigns only seven, so root, titleText and the four
     * separators are not retained.
     */
    public TaskTypeBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull ImageView allCheck,
                                      @NonNull ImageView doneCheck, @NonNull ImageView todoCheck, @NonNull TextView allText,
                                      @NonNull TextView cancelText, @NonNull TextView doneText, @NonNull TextView titleText,
                                      @NonNull TextView todoText, @NonNull View allSeparator, @NonNull View doneSeparator,
                                      @NonNull View titleSeparator, @NonNull View todoSeparator) {
        this.allCheck = allCheck;
        this.doneCheck = doneCheck;
        this.todoCheck = todoCheck;
        this.allText = allText;
        this.cancelText = cancelText;
        this.doneText = doneText;
        this.todoText = todoText;
    }

    @NonNull

    public static TaskTypeBottomSheetBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. For example, with all checks and labels present but
        // v_bottom_sheet_done_separator absent, the nest exits after the tenth lookup and the
        // message names that separator, and the title and to-do separators are never searched.
        int id;
        missingId:
        {
            // Lookups run the checks first, then the labels, then the separators, each group
            // ordered all, done, to-do, with cancel and title placed alphabetically among them.
            // This order decides which missing id gets reported.
            id = ViewIds.check_bottom_sheet_task_type_all;
            ImageView allCheck = view.findViewById(id);
            if (allCheck != null) {
                id = ViewIds.check_bottom_sheet_task_type_done;
                ImageView doneCheck = view.findViewById(id);
                if (doneCheck != null) {
                    id = ViewIds.check_bottom_sheet_task_type_todo;
                    ImageView todoCheck = view.findViewById(id);
                    if (todoCheck != null) {
                        id = ViewIds.tv_bottom_sheet_task_type_all;
                        TextView allText = view.findViewById(id);
                        if (allText != null) {
                            id = ViewIds.tv_bottom_sheet_task_type_cancel;
                            TextView cancelText = view.findViewById(id);
                            if (cancelText != null) {
                                id = ViewIds.tv_bottom_sheet_task_type_done;
                                TextView doneText = view.findViewById(id);
                                if (doneText != null) {
                                    id = ViewIds.tv_bottom_sheet_task_type_title;
                                    TextView titleText = view.findViewById(id);
                                    if (titleText != null) {
                                        id = ViewIds.tv_bottom_sheet_task_type_todo;
                                        TextView todoText = view.findViewById(id);
                                        if (todoText != null) {
                                            id = ViewIds.v_bottom_sheet_all_separator;
                                            View allSeparator = view.findViewById(id);
                                            if (allSeparator != null) {
                                                id = ViewIds.v_bottom_sheet_done_separator;
                                                View doneSeparator = view.findViewById(id);
                                                if (doneSeparator != null) {
                                                    id = ViewIds.v_bottom_sheet_title_separator;
                                                    View titleSeparator = view.findViewById(id);
                                                    if (titleSeparator != null) {
                                                        id = ViewIds.v_bottom_sheet_todo_separator;
                                                        View todoSeparator = view.findViewById(id);
                                                        if (todoSeparator != null) {
                                                            // The root cast to ConstraintLayout comes after all
                                                            // twelve lookups, so a wrong root type fails with
                                                            // ClassCastException only once every child has been
                                                            // found.
                                                            return new TaskTypeBottomSheetBinding((ConstraintLayout) view,
                                                                    allCheck, doneCheck, todoCheck, allText, cancelText, doneText, titleText, todoText,
                                                                    allSeparator, doneSeparator, titleSeparator, todoSeparator);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The failed id is resolved to its resource name for the message text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
