/*
 * Merges a map of query parameters into a URL string: keys that already carry a non-empty value
 * are rewritten in place by a regex replacement in replaceParam, and the remaining keys are added
 * through Uri.Builder. appendParams drives both steps and returns the new string.
 */
package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class UrlParamUtils {

    public static String appendParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> toAppend = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // getQueryParameter returns null for an absent key; a key present with an empty value,
            // as in a=, also counts as absent here, so it is appended a second time.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                toAppend.put(key, entry.getValue());
            } else {
                url = replaceParam(url, key, entry.getValue());
            }
        }
        if (toAppend.size() > 0) {
            Uri result = Uri.parse(url);
            Uri.Builder builder = result.buildUpon();
            // HashMap order is unspecified, so new parameters may appear in any order; the builder
            // percent-encodes each key and value.
            for (Map.Entry<String, String> e : toAppend.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            url = builder.toString();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return url;
    }

    private static String replaceParam(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // The key goes into the regex unquoted, so regex metacharacters in it change what
            // matches; the value is URI-encoded and quoteReplacement keeps $ and backslash
            // literal.
            String pattern = StringCipher.encode("") + key + StringCipher.encode("");
            String replacement = key + StringCipher.encode("") + Uri.encode(value);
            url = url.replaceAll(pattern, Matcher.quoteReplacement(replacement));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return url;
    }
}
