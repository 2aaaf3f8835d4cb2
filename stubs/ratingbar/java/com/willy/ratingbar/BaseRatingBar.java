// Stand-in for SimpleRatingBar (com.willy.ratingbar, which no registry serves): a row of star images; a tap on a star sets the rating to that star.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private final Drawable emptyDrawable;
    private final Drawable filledDrawable;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, int rating, int numStars, int starPadding, Drawable emptyDrawable,
                         Drawable filledDrawable, boolean touchable, boolean clearRatingEnabled) {
        super(context);
        this.emptyDrawable = emptyDrawable;
        this.filledDrawable = filledDrawable;
        for (int i = 1; i <= numStars; i++) {
            ImageView star = new ImageView(context);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            final int value = i;
            if (touchable) {
                star.setOnClickListener(v -> setRating(clearRatingEnabled && this.rating == value ? 0 : value));
            }
            addView(star);
        }
        this.rating = rating;
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(rating, getChildCount()));
        showRating();
        if (listener != null) listener.onRatingChange(this, this.rating);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each star is drawn either filled or empty, so a rating of 2.5 fills three stars (i = 0, 1
     * and 2 are below 2.5). SimpleRatingBar instead fills the last star only partly.
     */
    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < rating ? newDrawable(filledDrawable) : newDrawable(emptyDrawable));
        }
    }

    private static Drawable newDrawable(Drawable drawable) {
        return drawable == null || drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable().mutate();
    }
}
