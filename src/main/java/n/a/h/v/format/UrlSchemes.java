/*
 * Exposes the resource id of the custom scheme string, not the string itself.
 */
package n.a.h.v.format;

import br.com.casamentos.launcher.R;

public final class UrlSchemes {

    public static final int customScheme = R.string.custom_scheme;

}
