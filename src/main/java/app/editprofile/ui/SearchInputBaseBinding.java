/*
 * Abstract holder for the search input layout: it keeps the border, the bottom border text and the
 * autocomplete input as final fields, plus a mutable FilterExpandedGroup that SearchInputBinding
 * assigns and reads when binding. The other views handed to the constructor are not stored.
 */
package app.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filters.model.FilterExpandedGroup;

public abstract class SearchInputBaseBinding extends ViewDataBinding {

    public final View border;
    public final TextView bottomBorder;
    public final AppCompatAutoCompleteTextView input;
    public FilterExpandedGroup viewModel;

    public SearchInputBaseBinding(Object bindingComponent, View root, int localFieldCount, View borderAutoCompleteSuggestLine, TextView bottomBorder, AppCompatAutoCompleteTextView input, ConstraintLayout inputLayout, ImageView ivArrow, View border) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBorder = bottomBorder;
        this.input = input;
        this.border = border;
    }
}
