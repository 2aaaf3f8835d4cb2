/*
 * Contract for a login dialog: show it with a web-login host, listeners, a flag and a login
 * helper, then load a URL into it, query it or dismiss it.
 */
package loginDialog;

import android.content.DialogInterface;

import app.share.FacebookLoginHelper;

import app.styles.login.web.WebDialogController;
import app.styles.login.web.WebLoginHost;

public interface LoginDialogControl {
    void dismissDialog();

    boolean isDialogShowing();

    void setMessage(String str);

    void showDialog(WebLoginHost webLoginHost, WebDialogController.BackPressListener backPressListener, DialogInterface.OnCancelListener onCancelListener, boolean flag, FacebookLoginHelper facebookLoginHelper);
}
