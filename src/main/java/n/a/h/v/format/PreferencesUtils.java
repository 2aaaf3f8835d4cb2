/*
 * Static helpers that read and write single values in the app's default SharedPreferences, so
 * every caller shares one string-keyed store. Getters without an explicit default fall back to
 * false, 0, an empty string or a new empty set when the key is missing. Each writer returns early
 * for a null or empty key, then opens an editor, puts one value and commits it synchronously on
 * the calling thread.
 */
package n.a.h.v.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class PreferencesUtils {


    public static boolean hasPreference(Context context,String preference){
        // Tells a stored value apart from a getter fallback, e.g. an int stored as 0 versus no int
        // stored at all.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(preference);
    }

    public static boolean getBoolean(Context c,String preference){
       return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(preference, false);
    }

    public static int getInt(Context c,String preference){
       // A key stored with another type throws ClassCastException rather than returning 0.
       return PreferenceManager.getDefaultSharedPreferences(c).getInt(preference, 0);
    }

    public static int getIntOrDefault(Context c,String preference, Integer defaultInt){
        // The Integer default is unboxed for the call.
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(preference, defaultInt);
    }

    public static long getLong(Context c,String preference){
        return PreferenceManager.getDefaultSharedPreferences(c).getLong(preference, 0);
    }

    public static long getLongOrDefault(Context c,String preference,long defaultValue){
        return PreferenceManager.getDefaultSharedPreferences(c).getLong(preference, defaultValue);
    }

    public static String getString(Context c,String preference){
        return PreferenceManager.getDefaultSharedPreferences(c).getString(preference, "");
    }

    public static String getStringOrDefault(Context context, String preference, String defaultValue){
       return PreferenceManager.getDefaultSharedPreferences(context).getString(preference, defaultValue);
    }

    public static Set<String> getStringSet(Context c,String preference){
        // When the key exists the stored set instance itself is returned; copy it before editing,
        // as removeFromStringSet does.
        return PreferenceManager.getDefaultSharedPreferences(c).getStringSet(preference, new HashSet<String>());
    }




    public static void putBoolean(Context c,String key,boolean value){
        // TextUtils.isEmpty is true for both null and empty keys, so neither is ever written.
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putBoolean(key, value);
        // commit blocks until the write finishes and returns whether it succeeded; that result is
        // ignored here.
        editor.commit();
    }

    public static void putInt(Context c,String key,int value){
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context c,String key,long value){
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putStringSet(Context c,String key,Set<String> set){
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putStringSet(key, set);
        editor.commit();
    }


    public static void putString(Context c,String key,String value){
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void removeFromStringSet(Context c,String key,String value){
        if(TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
        // copy the stored set, a modified original instance is not detected as a change
        Set<String> strings = new HashSet<String>(PreferenceManager.getDefaultSharedPreferences(c).getStringSet(key, new HashSet<String>()));
        // The whole set is rewritten without the value: a missing key ends up stored as an empty
        // set, and a value that was not present rewrites an unchanged copy.
        strings.remove(value);
        editor.putStringSet(key, strings);
        editor.commit();
    }
}
