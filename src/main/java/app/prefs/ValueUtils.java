/*
 * Null-tolerant helpers: emptiness tests that treat null the same as zero length or size, and
 * unboxing helpers that fall back to a default or to zero when the wrapper is null.
 */
package app.prefs;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

public class ValueUtils {

    public final static String TAG = "Utils";
    public static final boolean DEBUG = false;

    public static String emptyToDefault(String s, String defaultValue) {
        // Only null or zero-length strings are replaced; a string of spaces such as " " is
        // returned unchanged.
        return isEmptyString(s) ? defaultValue : s;
    }

    public static boolean isEmptySparseArray(SparseArray array) {
        // size() counts the current key-value mappings, so an array whose entries were all removed
        // also counts as empty.
        return null == array || array.size() <= 0;
    }

    public static boolean isEmptyString(String s) {
        return null == s || s.length() <= 0;
    }

    public static boolean isEmptyCollection(Collection<? extends Object> col) {
        return null == col || col.size() <= 0;
    }

    public static boolean isEmptyMap(Map<? extends Object, ? extends Object> map) {
        return null == map || map.size() <= 0;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return null == bytes || bytes.length <= 0;
    }

    public static boolean isEmptyInts(int[] ints) {
        return null == ints || ints.length == 0;
    }

    public static boolean isEmptyStrings(String[] strings) {
        return null == strings || strings.length <= 0;
    }

    public static int intOrDefault(Integer value, int defaultValue) {
        // The null check guards the unboxing, which would throw NullPointerException on a null
        // Integer; the other OrDefault and OrZero helpers follow the same pattern.
        return value != null ? value.intValue() : defaultValue;
    }

    public static long longOrDefault(Long value, long defaultValue) {
        return value != null ? value.longValue() : defaultValue;
    }

    public static boolean booleanOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value.booleanValue() : defaultValue;
    }

    public static int intOrZero(Integer value) {
        return value == null ? 0 : value.intValue();
    }

    public static long longOrZero(Long value) {
        return value == null ? 0L : value.longValue();
    }

    public static String nullToDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String nullToEmpty(String value) {
        return nullToDefault(value, "");
    }
}
