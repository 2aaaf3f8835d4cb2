package net.wellavik.launcher.presentation.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import f.o.a.e_2;
import f.o.a.u_2;
import f.o.a.y;

import net.wellavik.launcher.MainApplication;

public class WWImageView extends AppCompatImageView {

    public WWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Failures while building or starting the load are only printed, never thrown to the caller.
     * The application context is used rather than the view's.
     */
    public void loadImageWithCallback(String url, e_2 callbacks) {
        try {
            y builder = u_2.q(MainApplication.getAppContext()).k(url);
            builder.e();
            builder.a();
            builder.i(this, callbacks);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void loadImage(String url) {
        try {
            y builder = u_2.q(MainApplication.getAppContext()).k(url);
            builder.e();
            builder.b();
            builder.h(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
