/*
 * WebView that, when useSoftwareLayer is called, switches to a software layer on two platform
 * releases and leaves the layer as it is everywhere else.
 */
package net.wellavik.launcher.helpers;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void useSoftwareLayer() {
        // Software layer only on KitKat when the manufacturer string is exactly Sony, or on any
        // Jelly Bean device (API level 16 only).
        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                &&  Build.MANUFACTURER.equals("Sony") ){
            setLayerType(View.LAYER_TYPE_SOFTWARE , null);
        } else if( Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ){
            setLayerType(View.LAYER_TYPE_SOFTWARE , null);
        }
    }
}
