/*
 * Shows an alert with no title and a single OK button for a string resource, building and showing
 * it on the Activity's UI thread; showConnectivityError is a fixed-message shortcut.
 */
package analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import br.com.casamentos.launcher.R;

public class DialogHelper {

    public static void showAlert(final Context context, final int messageId) {
        // Any other Context is ignored without a dialog, because both runOnUiThread and the
        // isFinishing check need an Activity.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(null);
                    builder.setMessage(messageId);

                    builder.setPositiveButton(R.string.alert_button_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    // The check runs at show time on the UI thread, so an Activity that began
                    // finishing after the post gets no dialog attached to its window.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
            });

        }
    }


    public static void showConnectivityError(Context context) {
        showAlert(context, R.string.subtitle_action_bar_connectivity);
    }

}
