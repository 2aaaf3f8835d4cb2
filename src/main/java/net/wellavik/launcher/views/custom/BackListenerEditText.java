/*
 * Lets a screen react to the back key while the soft keyboard is up: onKeyPreIme sees each key
 * before the input method handles it, and on a back release calls the listener stored by
 * setOnBackPressedWhenKeyboardIsShown.
 */
package net.wellavik.launcher.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells its listener when back is pressed while the keyboard is open.
 */
public class BackListenerEditText extends AppCompatEditText {

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    private OnBackPressedListener onBackPressedListener;

    public BackListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackPressedWhenKeyboardIsShown(OnBackPressedListener listener) {
        this.onBackPressedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release fires, so one press calls the listener once; with no listener set
        // nothing extra happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        }
        // The superclass result is returned unchanged, so the listener never consumes the event.
        return super.onKeyPreIme(keyCode, event);
    }
}
