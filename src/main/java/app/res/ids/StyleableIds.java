/*
 * Republishes the R.styleable attribute arrays and indexes of two form views, for reading their
 * XML attributes.
 */
package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Styleable attribute sets and indexes of the shared form views.
 */
public final class StyleableIds {

    /**
     * Pass the array to obtainStyledAttributes; it is the same array object as the one in
     * R.styleable, not a copy.
     */
    public static final int[] StaticCounterInputView = R.styleable.StaticCounterInputView;
    /**
     * Each index is a position in the TypedArray made from the array with the same prefix, e.g.
     * getInt(StaticCounterInputView_count, 0) reads the count attribute.
     */
    public static final int StaticCounterInputView_title = R.styleable.StaticCounterInputView_title;
    public static final int StaticCounterInputView_count = R.styleable.StaticCounterInputView_count;
    public static final int StaticCounterInputView_min = R.styleable.StaticCounterInputView_min;
    public static final int StaticCounterInputView_max = R.styleable.StaticCounterInputView_max;
    public static final int StaticCounterInputView_enableTitle = R.styleable.StaticCounterInputView_enableTitle;
    public static final int StaticCounterInputView_counterModifiable = R.styleable.StaticCounterInputView_counterModifiable;
    public static final int[] StaticInputView = R.styleable.StaticInputView;
    /**
     * The android_ entries index framework attributes such as android:hint that this set includes.
     */
    public static final int StaticInputView_android_hint = R.styleable.StaticInputView_android_hint;
    public static final int StaticInputView_android_inputType = R.styleable.StaticInputView_android_inputType;
    public static final int StaticInputView_android_maxLines = R.styleable.StaticInputView_android_maxLines;
    public static final int StaticInputView_android_text = R.styleable.StaticInputView_android_text;
    public static final int StaticInputView_error = R.styleable.StaticInputView_error;
    public static final int StaticInputView_title = R.styleable.StaticInputView_title;
}
