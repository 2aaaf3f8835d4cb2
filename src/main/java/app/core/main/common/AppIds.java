package app.core.main.common;

import br.com.casamentos.launcher.R;

/**
 * String ids the app's helpers hold as constants.
 */
public final class AppIds {
    public static final int custom_scheme = R.string.custom_scheme;
}
