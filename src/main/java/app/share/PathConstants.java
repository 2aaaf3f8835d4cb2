/*
 * Three path strings loaded from string resources once, when the class initialises, which needs
 * MainApplication's context to be available by then.
 */
package app.share;

import br.com.casamentos.launcher.R;

import net.wellavik.launcher.MainApplication;

public final class PathConstants {

    public static final String vendorsPath = MainApplication.getAppContext().getString(R.string.path_vendors);
    public static final String communityPath = MainApplication.getAppContext().getString(R.string.path_community);
    public static final String inspirationPath = MainApplication.getAppContext().getString(R.string.path_inspiration);
}
