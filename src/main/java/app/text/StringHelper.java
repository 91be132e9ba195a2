/*
 * Small string helpers, mostly concatenations. newBuilder creates the StringBuilder that
 * CounterTask and JunkCleanHandler use to build display text.
 */
package app.text;

import a.c.h.h.Ga;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static String appendItem(Ga item, StringBuilder sb) {
        // Appends the result of item.i() and returns the builder's whole content, not only the
        // appended part.
        sb.append(item.i());
        return sb.toString();
    }

    public static String concat(String a, Object b) {
        // Java string concatenation renders null as "null", so concat("a", null) gives "anull".
        return a + b;
    }

    public static String concatWithSuffix(String prefix, Object middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String separator) {
        sb.append(parser.getPositionDescription());
        sb.append(separator);
        // The returned string also includes whatever the builder held before these two appends.
        return sb.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void logVerbose(String tag, Object value, String format) {
        // Log.v receives format as its tag, and tag followed by value as the message.
        Log.v(format, tag + value);
    }
}
