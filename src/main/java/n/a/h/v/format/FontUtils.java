/*
 * Loads typefaces from the app's font resources by resource name, with fixed names for three
 * weights of one family, and falls back to the system default typeface when the lookup yields
 * nothing.
 */
package n.a.h.v.format;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class FontUtils {

    public static Typeface getProximaNovaLight(Context c) {
        return loadFont(c, "proximanovalight");
    }

    public static Typeface getProximaNovaRegular(Context c) {
        return loadFont(c, "proximanovaregular");
    }

    public static Typeface getProximaNovaSemibold(Context c) {
        return loadFont(c, "proximanovasemibold");
    }

    public static Typeface loadFont(Context context, String name) {
        // look the font up by name among the font resources
        Typeface fontStyle = ResourcesCompat
                .getFont(context, context.getResources().getIdentifier(name, "font", context.getPackageName()));
        // A null result from getFont falls through to Typeface.DEFAULT, so this method never
        // returns null to its callers.
        if (fontStyle != null) {
            return fontStyle;
        }
        // fall back to the default typeface
        return Typeface.DEFAULT;
    }
}
