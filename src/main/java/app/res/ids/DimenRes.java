package app.res.ids;

import br.com.casamentos.launcher.R;

/**
 * Dimension ids of the shared form views.
 */
public final class DimenRes {

    public static final int spacing_small = R.dimen.spacing_small;
}
