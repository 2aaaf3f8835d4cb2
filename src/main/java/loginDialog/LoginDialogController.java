/*
 * Implements that contract by building a WebLoginDialog on the host's activity, with a fixed
 * dialog theme and the host's dependencies. Each showDialog call creates and shows a new dialog
 * and overwrites mDialog, so later calls act on the newest one. Before the first show, setMessage
 * and dismissDialog do nothing and isDialogShowing returns false.
 */
package loginDialog;

import android.app.Dialog;
import android.content.DialogInterface;

import app.share.FacebookLoginHelper;
import app.launcher.presentation.main.MainViewContract;
import analytics.KeyboardUtils;

import br.com.casamentos.launcher.R;

import app.styles.login.web.WebDialogController;
import app.styles.login.web.WebLoginDialog;
import app.styles.login.web.WebLoginHost;

public class LoginDialogController implements LoginDialogControl {
    public MainViewContract host;
    /**
     * Null until showDialog runs; the null checks below rely on that.
     */
    public WebLoginDialog mDialog;

    public LoginDialogController(MainViewContract mainViewContract) {
        this.host = mainViewContract;
    }

    public void setMessage(String str) {
        // The string is handed to the dialog as a URL to load, not shown as text.
        WebLoginDialog webLoginDialog = this.mDialog;
        if (webLoginDialog != null) {
            webLoginDialog.loadUrl(str);
        }
    }

    public void showDialog(WebLoginHost webLoginHost, WebDialogController.BackPressListener backPressListener, DialogInterface.OnCancelListener onCancelListener, boolean flag, FacebookLoginHelper facebookLoginHelper) {
        KeyboardUtils.setAdjustResize(this.host.getActivity2());
        this.mDialog = new WebLoginDialog(this.host.getActivity2(), R.style.LoginDialogTheme, webLoginHost, backPressListener, this.host.getDependencies(), flag, facebookLoginHelper);
        setCancelListener(onCancelListener);
        this.mDialog.show();
    }

    public final void setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        // A null listener leaves the new dialog's own cancel handling untouched.
        if (onCancelListener != null) {
            this.mDialog.setOnCancelListener(onCancelListener);
        }
    }

    public void dismissDialog() {
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        Dialog dialog = this.mDialog;
        return dialog != null ? dialog.isShowing() : false;
    }
}
