/*
 * Builds a readable device name from the build manufacturer and model, dropping the manufacturer
 * when the model already starts with it (case-sensitive); e.g. samsung with SM-G960F gives Samsung
 * SM-G960F.
 */
package n.a.h.v.format;

import android.os.Build;

public class DeviceUtils {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalizeWords(model);
        } else {
            return StringUtils.capitalizeWords(manufacturer) + " " + model;
        }
    }
}
