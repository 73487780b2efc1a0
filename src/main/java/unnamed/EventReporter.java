/*
 * Static helpers that report analytics events through AdSdkEntry.trackEvent. reportEvent and
 * reportFlag each build a two-field JSONObject (an event name plus a long or a boolean) and send
 * it under a fixed event key. logStatus and reportLongEvent choose a fixed event name and hand off
 * to those two. resolveString picks one of two ciphered strings from an int.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.core.AdSdkEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Only isBlocking is reported, through reportFlag under a fixed event name; the other
     * arguments go only into the local string.
     */
    public static void logStatus(boolean isBlocking, int extraCount, long waitTimeMs) {
        StringCipher.encode("");
        final String log = StringCipher.encode("")
                + isBlocking + StringCipher.encode("")
                + extraCount + StringCipher.encode("")
                + waitTimeMs;

        reportFlag(StringCipher.encode(""), isBlocking);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public static void reportEvent(String eventName, long waitTimeMs) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringCipher.encode(""), eventName);
            obj.put(StringCipher.encode(""), waitTimeMs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // trackEvent is called on every path, including after a JSONException.
        AdSdkEntry.trackEvent(StringCipher.encode(""), obj);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public static void reportFlag(String eventName, boolean isBlocking) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringCipher.encode(""), eventName);
            obj.put(StringCipher.encode(""), isBlocking);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkEntry.trackEvent(StringCipher.encode(""), obj);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Forwards only waitTimeMs to reportEvent, under a fixed event name.
     */
    public static void reportLongEvent(boolean isBlocking, long waitTimeMs, int extraCount) {
        reportEvent(StringCipher.encode(""), waitTimeMs);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public static String resolveString(int n) {
        // n equal to 1 selects the first ciphered value; any other n, including 0 or negatives,
        // selects the second.
        String result = StringCipher.encode(n == 1 ? "" : "");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

        return result;
    }
}
