package app.resourceids;

import br.com.casamentos.launcher.R;

/**
 * String ids of the planner screens.
 */
public final class AppStrings {

    public static final int locale_country = R.string.locale_country;
    public static final int locale_language = R.string.locale_language;
}
