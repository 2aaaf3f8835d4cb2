/*
 * Binds a template card whose root is a MaterialCardView. bind requires the save label, saved
 * icon, saving progress bar and title, in that order, and the constructor keeps all four plus the
 * root. The first missing id ends bind with a NullPointerException naming it, and getRoot returns
 * the card.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.di2.ViewIds;

public final class TemplateCardBinding {
    public final @NonNull MaterialCardView rootView;

    /**
     * Set from the templateSave view.
     */
    public final @NonNull TextView templateSave;
    public final @NonNull ImageView templateSaved;
    public final @NonNull ProgressBar templateSaving;
    /** Title of the template card. */
    public final @NonNull TextView templateTitle;

    /**
     * Parameters are renamed on the way in: saveText, savedIcon and savingProgress fill
     * templateSave, templateSaved and templateSaving.
     */
    public TemplateCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView saveText, @NonNull ImageView savedIcon, @NonNull ProgressBar savingProgress, @NonNull TextView templateTitle) {
        this.rootView = rootView;
        this.templateSave = saveText;
        this.templateSaved = savedIcon;
        this.templateSaving = savingProgress;
        this.templateTitle = templateTitle;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCardBinding bind(@NonNull View rootView) {
        int id = ViewIds.templateSave;
        TextView saveText = rootView.findViewById(id);
        if (saveText != null) {
            id = ViewIds.templateSaved;
            ImageView savedIcon = rootView.findViewById(id);
            if (savedIcon != null) {
                id = ViewIds.templateSaving;
                ProgressBar savingProgress = rootView.findViewById(id);
                if (savingProgress != null) {
                    id = ViewIds.templateTitle;
                    TextView templateTitle = rootView.findViewById(id);
                    if (templateTitle != null) {
                        // The cast to MaterialCardView runs only after all four lookups succeed; a
                        // root of another type throws ClassCastException here.
                        return new TemplateCardBinding((MaterialCardView) rootView, saveText, savedIcon, savingProgress, templateTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
