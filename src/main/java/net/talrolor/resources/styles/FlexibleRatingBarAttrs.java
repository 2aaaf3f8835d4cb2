package net.talrolor.resources.styles;

import br.com.casamentos.launcher.R;

/**
 * The attributes FlexibleRatingBar reads.
 */
public final class FlexibleRatingBarAttrs {
    public static final int[] FlexibleRatingBar = R.styleable.FlexibleRatingBar;
    public static final int FlexibleRatingBar_colorOutlineOn = R.styleable.FlexibleRatingBar_colorOutlineOn;
    public static final int FlexibleRatingBar_colorOutlineOff = R.styleable.FlexibleRatingBar_colorOutlineOff;
    public static final int FlexibleRatingBar_colorOutlinePressed = R.styleable.FlexibleRatingBar_colorOutlinePressed;
    public static final int FlexibleRatingBar_colorFillOn = R.styleable.FlexibleRatingBar_colorFillOn;
    public static final int FlexibleRatingBar_colorFillOff = R.styleable.FlexibleRatingBar_colorFillOff;
    public static final int FlexibleRatingBar_colorFillPressedOn = R.styleable.FlexibleRatingBar_colorFillPressedOn;
    public static final int FlexibleRatingBar_colorFillPressedOff = R.styleable.FlexibleRatingBar_colorFillPressedOff;
    public static final int FlexibleRatingBar_polygonVertices = R.styleable.FlexibleRatingBar_polygonVertices;
    public static final int FlexibleRatingBar_polygonRotation = R.styleable.FlexibleRatingBar_polygonRotation;
    public static final int FlexibleRatingBar_strokeWidth = R.styleable.FlexibleRatingBar_strokeWidth;
}
