package app.share;

public class StringUtils {

    /** Returns only the first character of the text in upper case, or an empty string. */
    public static String capitalizeFirst(String source) {
        if (source == null || source.compareTo("") == 0 || source.length() <= 0) {
            return "";
        }

        // Returns one character only, so "hello" gives "H", not "Hello".
        return source.substring(0, 1).toUpperCase();
    }
}
