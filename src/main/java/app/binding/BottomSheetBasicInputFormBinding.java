/*
 * Binds the views of a bottom sheet input form to typed public fields: its error and loading
 * states, a name input, the header texts and a remove-action section. inflate creates the layout
 * from LayoutIds and hands the root to bind. bind checks ten children in a fixed order and either
 * returns a fully populated binding or throws, so a binding made by bind never holds a null view.
 * getRoot gives back the RelativeLayout root that bind cast from its argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;
import net.wellavik.planner.ui.views.connectionerror.ConnectionErrorView;
import net.wellavik.planner.ui.views.loading.CorporateLoadingView;
import net.wellavik.planner.ui.views.staticinputview.StaticInputView;

public final class BottomSheetBasicInputFormBinding {
    /**
     * Root of the form, the same object that was passed to bind, exposed through getRoot.
     */
    public final RelativeLayout rootView;
    public final ConnectionErrorView errorView;
    public final LinearLayout removeActionLayout;
    public final CorporateLoadingView loadingView;
    public final StaticInputView entityNameInput;
    public final TextView cancelButton;
    public final TextView saveButton;
    public final TextView sheetTitle;
    public final TextView removeActionMessage;
    public final TextView removeActionTitle;

    public BottomSheetBasicInputFormBinding(RelativeLayout rootView2, ConnectionErrorView errorView2, LinearLayout removeActionLayout2, CorporateLoadingView loadingView2, StaticInputView entityNameInput2, TextView cancelButton2, TextView saveButton2, TextView sheetTitle2, TextView removeActionMessage2, TextView removeActionTitle2, View titleSeparator) {
        this.rootView = rootView2;
        this.errorView = errorView2;
        this.removeActionLayout = removeActionLayout2;
        this.loadingView = loadingView2;
        this.entityNameInput = entityNameInput2;
        this.cancelButton = cancelButton2;
        this.saveButton = saveButton2;
        this.sheetTitle = sheetTitle2;
        this.removeActionMessage = removeActionMessage2;
        this.removeActionTitle = removeActionTitle2;
    }

    /**
     * Each lookup first stores its ID in id and the next lookup runs only if the previous one
     * found a view. If, for example, only the remove-action message is absent, the first seven
     * views are found and discarded, id holds tvRemoveActionMessage when control leaves the
     * nesting, and the thrown message names that entry. Order therefore decides which view is
     * reported when several are missing: always the first absent one in this sequence.
     */
    public static BottomSheetBasicInputFormBinding bind(View view) {
        int id = ViewIds.errorView;
        ConnectionErrorView errorView = (ConnectionErrorView) view.findViewById(id);
        if (errorView != null) {
            id = ViewIds.llRemoveAction;
            LinearLayout removeActionLayout = (LinearLayout) view.findViewById(id);
            if (removeActionLayout != null) {
                id = ViewIds.loadingView;
                CorporateLoadingView loadingView = (CorporateLoadingView) view.findViewById(id);
                if (loadingView != null) {
                    id = ViewIds.sivEntityNameInput;
                    StaticInputView entityNameInput = (StaticInputView) view.findViewById(id);
                    if (entityNameInput != null) {
                        id = ViewIds.tvBottomSheetCancel;
                        TextView cancelButton = (TextView) view.findViewById(id);
                        if (cancelButton != null) {
                            id = ViewIds.tvBottomSheetSave;
                            TextView saveButton = (TextView) view.findViewById(id);
                            if (saveButton != null) {
                                id = ViewIds.tvBottomSheetTitle;
                                TextView sheetTitle = (TextView) view.findViewById(id);
                                if (sheetTitle != null) {
                                    id = ViewIds.tvRemoveActionMessage;
                                    TextView removeActionMessage = (TextView) view.findViewById(id);
                                    if (removeActionMessage != null) {
                                        id = ViewIds.tvRemoveActionTitle;
                                        TextView removeActionTitle = (TextView) view.findViewById(id);
                                        if (removeActionTitle != null) {
                                            id = ViewIds.vBottomSheetTitleSeparator;
                                            View titleSeparator = view.findViewById(id);
                                            if (titleSeparator != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed, so a root that is not a RelativeLayout
                                                // surfaces as ClassCastException rather than as the
                                                // missing-view message.
                                                return new BottomSheetBasicInputFormBinding((RelativeLayout) view, errorView, removeActionLayout, loadingView, entityNameInput, cancelButton, saveButton, sheetTitle, removeActionMessage, removeActionTitle, titleSeparator);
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
        // Reached only when a lookup returned null; id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToParent false so the root is not added before bind has checked it;
     * adding happens afterwards only when requested, and then parent must not be null.
     */
    public static BottomSheetBasicInputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.bottom_sheet_basic_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root cast in bind, typed as RelativeLayout so callers need no cast.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
