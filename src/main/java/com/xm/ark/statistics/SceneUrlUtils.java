/*
 * Attaches a scene path's activity entrance and source to outgoing data, either as two query
 * parameters added to a URL or as two fields inside one nested object of a JSON string. Both
 * methods hand back their input unchanged when it cannot be used: an empty URL, or text that fails
 * to parse as JSON.
 */
package com.xm.ark.statistics;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneUrlUtils {
    public static String appendSceneParams(String url, SceneAdPath sceneAdPath) {
        // TextUtils.isEmpty is true for both null and "", so either one is returned as it came in,
        // with no parsing.
        if (TextUtils.isEmpty(url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // Uri.Builder.appendQueryParameter adds a parameter and encodes its value; a parameter
        // already in the URL under the same name stays, so the result would carry it twice.
        builder.appendQueryParameter(StringCipher.encode(""), sceneAdPath.getActivityEntrance());
        builder.appendQueryParameter(StringCipher.encode(""), sceneAdPath.getActivitySource());

        final String result = builder.toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }

    public static String injectSceneParams(String data, SceneAdPath sceneAdPath) {
        try {
            final String key = StringCipher.encode("");
            JSONObject json = new JSONObject(data);
            // optJSONObject yields null both when the key is absent and when its value is not an
            // object, so in the second case the old value is replaced by a new object.
            JSONObject extJson = json.optJSONObject(key);
            if (extJson == null) {
                extJson = new JSONObject();
            }
            extJson.put(StringCipher.encode(""), sceneAdPath.getActivityEntrance());
            extJson.put(StringCipher.encode(""), sceneAdPath.getActivitySource());
            json.put(key, extJson);

            data = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return data;
    }
}
