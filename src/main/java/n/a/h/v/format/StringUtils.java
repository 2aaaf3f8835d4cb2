package n.a.h.v.format;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtils {

    public static String capitalizeWords(String sentence) {
        if(TextUtils.isEmpty(sentence)) return sentence;
        boolean capitalizeNext = true;
        char[] sentenceChars = sentence.toCharArray();
        StringBuilder string = new StringBuilder();
        for (char letter : sentenceChars) {
            if (capitalizeNext && Character.isLetter(letter)) {
                letter = Character.toUpperCase(letter);
                capitalizeNext = false;
            } else if (Character.isWhitespace(letter)) {
                capitalizeNext = true;
            }
            string.append(letter);
        }
        return string.toString();
    }

    /**
     *
     * @param value : see doc for {@link String#format(String, Object...)} for more information
     * @param args : see doc for {@link String#format(String, Object...)} for more information
     * @return : the formatted string. see doc for {@link String#format(String, Object...)} for
     * more information
     */
    public static String format(String value, Object... args){
        return String.format(getPortugueseLocale(), value, args);
    }

    public static Locale getPortugueseLocale(){
        return new Locale("pt", "BR");
    }
}
