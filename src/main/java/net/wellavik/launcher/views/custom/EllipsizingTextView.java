package net.wellavik.launcher.views.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that ends its last line with an ellipsis when the text does not fit its maxLines.
 */
public class EllipsizingTextView extends AppCompatTextView {

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
