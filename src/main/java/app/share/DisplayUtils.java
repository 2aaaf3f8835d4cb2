/*
 * Static helpers for pixel sizes and screen dimensions, URL parsing, a device exclusion check by
 * manufacturer and model, and reading text assets. Resource lookups go through MainApplication's
 * application context, so that context must exist before these helpers are called.
 */
package app.share;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.wellavik.launcher.MainApplication;

public class DisplayUtils {

    /** List of Huawei Device Models. */
    public static Map<String, String> deviceModels = new HashMap<String, String>() {{
        put("HUAWEI", "ALE-L21");
    }};

    public static int dpToPx(float dp) {
        Resources r = MainApplication.getAppContext().getResources();
        // For example, 16 dp at a density of 2.0 gives 32 px; the cast to int truncates any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static int getNavigationBarHeight() {
        // Looks up the platform dimension by name; a resource id of 0 means it does not exist, and
        // 0 is returned.
        int resourceId = MainApplication.getAppContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId != 0 ? MainApplication.getAppContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        int screenHeight;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        return screenWidth;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the internal dimension id through reflection; any failure prints the stack
            // trace and leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = MainApplication.getAppContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static URL toUrl(String url) throws MalformedURLException {
        return new URL(url);
    }

    /**
     * Returns whether the device is in the list of excluded devices.
     * @return a {@code boolean} containing true when the device must be excluded or false otherwise.
     */
    public static boolean isExcludedDevice() {
        for (Map.Entry<String, String> entry : deviceModels.entrySet()) {
            // Both manufacturer and model must match, ignoring case; because the map is keyed by
            // manufacturer, it holds only one model per manufacturer.
            if ((entry.getKey().equalsIgnoreCase(Build.MANUFACTURER) &&
                        (entry.getValue().equalsIgnoreCase(Build.MODEL)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads an asset as String.
     * @param assets the {@link AssetManager} instance.
     * @param assetName the asset name.
     * @return the asset as {@link String}.
     */
    public static String readAsset(AssetManager assets, String assetName) {
        try (
            InputStream inputStream = assets.open(assetName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))
        ) {
            // Seeds the builder with the first line. An empty asset makes readLine return null, so
            // this throws, and the catch returns null.
            StringBuilder asset = new StringBuilder(reader.readLine());

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with '\n' and no trailing newline is added, so original line
                // endings are normalised.
                asset.append('\n');
                asset.append(line);
            }
            return asset.toString();
        } catch (Exception e) {
            return null;
        }
    }


}
