package app.core.main.common;

import br.com.casamentos.launcher.R;

/**
 * Resource ids the app's shared code names through this class.
 */
public final class AppIds {

    public static final int custom_scheme = R.string.custom_scheme;
}
