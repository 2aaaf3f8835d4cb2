/*
 * Controls the soft keyboard: hides it for a view's window, walks view trees either to hide it
 * from EditText children or to install touch listeners that hide it, switches the window's
 * soft-input mode between resize and no-adjust, and estimates keyboard visibility from the visible
 * display frame. The static resizeOnKeyboard flag records the last mode that setAdjustPan or
 * setAdjustResize applied, is shared by all callers, and is read by toggleAdjustMode.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * Starts true and is written only by setAdjustPan (false) and setAdjustResize (true), in each
     * case only after setSoftInputMode returns without throwing.
     */
    public static boolean resizeOnKeyboard = true;
    
    /**
     * Oculta el teclado en todas las vistas
     */
    public static void hideKeyboardInView(Activity activity, View view) {
        // Only descendants are visited, so a view that is itself an EditText and not a ViewGroup
        // has nothing hidden.
        hideKeyboardInChildren(activity, view);
    }
    
    /**
     * Configura la actividad para que el contenido no se ajuste al teclado y éste quede oculto
     */
    public static void setAdjustPan(Activity activity) {
        try {
            // ADJUST_NOTHING leaves the layout unchanged when the keyboard opens, and STATE_HIDDEN
            // keeps it closed on entering the window; if this throws, the error is only printed
            // and the flag keeps its previous value.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            resizeOnKeyboard = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Configura la actividad para que el contenido se redimensione (adjustResize)
     */
    public static void setAdjustResize(Activity activity) {
        try {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            resizeOnKeyboard = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Obtiene la altura visible de la vista principal (sin el teclado)
     */
    public static int getVisibleHeight(View mainView) {
        if (mainView != null) {
            Rect r = new Rect();
            mainView.getWindowVisibleDisplayFrame(r);
            // Returns the visible frame height in pixels, which shrinks while the keyboard covers
            // the window; a null view gives 0.
            return (r.bottom - r.top);
        }
        return 0;
    }
    
    public static void hideKeyboard(Context context, View currentView) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            IBinder windowToken;
            int flag;
            // A given view supplies its own window token with flag 0; without one, the focused
            // view of the Activity is used with HIDE_NOT_ALWAYS.
            if (currentView != null) {
                windowToken = currentView.getWindowToken();
                flag = 0;
            } else {
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    // A non-Activity Context is cast as a ContextWrapper whose base is the
                    // Activity; a failing cast or no focused view throws, and the outer catch only
                    // prints it.
                    activity = (Activity) ((ContextWrapper) context).getBaseContext();
                }
                windowToken = activity.getCurrentFocus().getWindowToken();
                flag = InputMethodManager.HIDE_NOT_ALWAYS;
            }
            imm.hideSoftInputFromWindow(windowToken, flag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    @Deprecated
    public static void hideKeyboardLegacy(Activity activity, View currentView) {
        hideKeyboard(activity, currentView);
    }
    
    public static void setupHideKeyboardOnTouch(final Activity activity, View view) {
        // EditText views get no listener, so touching a field leaves the keyboard up; returning
        // false lets each touch continue to the view's own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideKeyboard(activity, v);
                return false;
            });
        }
        
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardOnTouch(activity, innerView);
            }
        }
    }
    
    public static boolean isKeyboardVisible(View mainView) {
        boolean keyboardVisible = false;
        
        if (mainView != null) {
            Rect r = new Rect();
            mainView.getWindowVisibleDisplayFrame(r);
            int screenHeight = mainView.getRootView().getHeight();
            // Si la altura de la pantalla menos la altura visible es mayor que 15% de la pantalla completa, entonces el teclado está visible
            int heightDiff = screenHeight - r.bottom;
            
            // Example: root height 2000 gives a threshold of 300; a visible bottom at 1200 gives a
            // difference of 800, counted as visible, while a bottom at 1900 gives 100, counted as
            // hidden.
            if (heightDiff > screenHeight * 0.15) {
                keyboardVisible = true;
            }
        }
        
        return keyboardVisible;
    }
    
    public static void hideKeyboardInChildren(Activity activity, View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                hideKeyboardInChildren(activity, innerView);
                // Children are searched before the EditText check, and each EditText's own window
                // token is passed to hide the keyboard.
                if (innerView instanceof EditText) {
                    hideKeyboardLegacy(activity, innerView);
                }
            }
        }
    }
    
    public static void toggleAdjustMode(Activity activity) {
        // Reapplies the mode the flag already records rather than switching it, so the flag's
        // value is unchanged afterwards.
        if (resizeOnKeyboard) {
            setAdjustResize(activity);
        } else {
            setAdjustPan(activity);
        }
    }
}
