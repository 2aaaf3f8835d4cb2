package net.wellavik.launcher.presentation.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.wellavik.launcher.MainApplication;

public class WWImageView extends AppCompatImageView {

    public WWImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Failures while building or starting the load are printed and reported to the callback, never thrown to the caller.
     * The application context is used rather than the view's.
     */
    public void loadImageWithCallback(String url, Callback callbacks) {
        try {
            RequestCreator builder = Picasso.with(MainApplication.getAppContext()).load(url);
            builder.fit();
            builder.centerCrop();
            builder.into(this, callbacks);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (callbacks != null) {
                callbacks.onError();
            }
        }
    }

    public void loadImage(String url) {
        try {
            RequestCreator builder = Picasso.with(MainApplication.getAppContext()).load(url);
            builder.fit();
            builder.centerInside();
            builder.into(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
