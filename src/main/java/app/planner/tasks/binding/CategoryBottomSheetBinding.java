/*
 * Wraps a bottom sheet layout whose root is a ConstraintLayout and exposes its category
 * RecyclerView and cancel TextView as fields. The static bind method looks up four child views by
 * id in a fixed order. It builds the binding only when every one of them is present, and otherwise
 * throws a NullPointerException naming the first id that came back null.
 */
package app.planner.tasks.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public final class CategoryBottomSheetBinding {
    @NonNull
    public final RecyclerView categoriesList;
    @NonNull
    public final TextView cancelText;

    public CategoryBottomSheetBinding(@NonNull ConstraintLayout root,
                                      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView categoriesList,
                                      @NonNull TextView cancelText, @NonNull TextView titleText, @NonNull View titleSeparator) {
        this.categoriesList = categoriesList;
        this.cancelText = cancelText;
    }

    @NonNull

    public static CategoryBottomSheetBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id;
        // id always holds the id tried last, so dropping out of the nested checks reaches the
        // break with the id of the first view that was not found.
        missingId:
        {
            id = ViewIds.rv_categories;
            RecyclerView categoriesList = view.findViewById(id);
            if (categoriesList != null) {
                id = ViewIds.tv_bottom_sheet_category_cancel;
                TextView cancelText = view.findViewById(id);
                if (cancelText != null) {
                    id = ViewIds.tv_bottom_sheet_category_title;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        id = ViewIds.v_bottom_sheet_title_separator;
                        View titleSeparator = view.findViewById(id);
                        if (titleSeparator != null) {
                            return new CategoryBottomSheetBinding(rootLayout, rootLayout, categoriesList,
                                    cancelText, titleText, titleSeparator);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
