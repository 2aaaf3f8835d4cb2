/*
 * Contract for a picker flow that holds mime type, output URI, file name and share text, processes
 * a result code and intent, and reports a path.
 */
package ui.callbacks;

import android.content.Intent;
import android.net.Uri;

public interface PickerCallbacks {
    void setMimeType(String type);
    void setOutputUri(Uri outputUri);
    Uri getOutputUri();
    void setFileName(String fileName);
    String getFileName();
    void setShareText(String text);
    String getShareText();
    void handleResult(int resultCode, Intent data);
    String getPath();
}
