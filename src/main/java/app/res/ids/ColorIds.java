/*
 * Copies four colour resource ids from the app's R class under the same names; resolve them with
 * Resources.getColor to get a colour.
 */
package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Colour ids of the shared form views.
 */
public final class ColorIds {

    public static final int color_error = R.color.color_error;
    public static final int color_grey2 = R.color.color_grey2;
    public static final int color_onboarding_grey = R.color.color_onboarding_grey;
    public static final int mega_light_gray = R.color.mega_light_gray;
}
