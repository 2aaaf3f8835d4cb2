package n.a.h.v.format;

import app.core.main.common.AppIds;

public final class UrlSchemes {

    public static final int customScheme = AppIds.custom_scheme;

}
