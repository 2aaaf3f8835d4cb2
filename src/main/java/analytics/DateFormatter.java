/*
 * Turns dates into strings: formatDateDefault applies the day/month/year pattern, formatDate
 * builds a new SimpleDateFormat per call, and formatDateWith does the formatting.
 */
package analytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    public static String formatDateDefault(Date date) {
        return formatDate(date, "dd/MM/yyyy");
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return formatDateWith(date, sdf);
    }

    public static String formatDateWith(Date date, SimpleDateFormat sdf) {
        // A null date or formatter yields an empty string instead of an exception.
        if (sdf != null && date != null) {
            return sdf.format(date);
        } else {
            return "";
        }
    }
}
