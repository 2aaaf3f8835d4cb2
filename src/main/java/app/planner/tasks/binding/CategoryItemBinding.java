/*
 * Wraps a list row laid out in a ConstraintLayout and gives callers its check image and its
 * category title. bind looks up both views and throws a NullPointerException naming the first
 * missing id.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

public final class CategoryItemBinding {
    @NonNull
    public final ImageView checkCategory;
    @NonNull
    public final TextView categoryTitle;

    public CategoryItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView checkCategory,
                               @NonNull TextView categoryTitle) {
        this.checkCategory = checkCategory;
        this.categoryTitle = categoryTitle;
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.check_category;
            ImageView checkCategory = view.findViewById(id);
            if (checkCategory != null) {
                id = ViewIds.tv_category_title;
                TextView categoryTitle = view.findViewById(id);
                if (categoryTitle != null) {
                    // The root cast runs only after both lookups succeed, so a missing child is
                    // reported before a wrong root type.
                    return new CategoryItemBinding((ConstraintLayout) view, checkCategory, categoryTitle);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message, for
        // example tv_category_title's name when only the check image exists.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
