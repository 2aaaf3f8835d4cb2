package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Styleable attribute sets and indexes of the shared form views.
 */
public final class StyleableIds {

    public static final int[] StaticInputView = R.styleable.StaticInputView;
    public static final int StaticInputView_android_hint = R.styleable.StaticInputView_android_hint;
    public static final int StaticInputView_android_inputType = R.styleable.StaticInputView_android_inputType;
    public static final int StaticInputView_android_maxLines = R.styleable.StaticInputView_android_maxLines;
    public static final int StaticInputView_android_text = R.styleable.StaticInputView_android_text;
    public static final int StaticInputView_error = R.styleable.StaticInputView_error;
    public static final int StaticInputView_title = R.styleable.StaticInputView_title;
}
