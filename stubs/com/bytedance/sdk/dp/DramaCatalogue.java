// Part of the drama content SDK stand-in: the catalogue that the run supplies, a JSON file whose path is the system
// property dp.catalogue, read when first needed. It holds a JSON array of dramas, each
// {"id": long, "title", "coverImage", "status": int, "total": int, "desc", "type": category name}.
package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class DramaCatalogue {
    static final String PROPERTY = "dp.catalogue";

    private static String loadedPath;
    private static List<DPDrama> dramas;

    private DramaCatalogue() {
    }

    /** The catalogue's dramas, read again when the property names another file. */
    static synchronized List<DPDrama> dramas() throws IOException {
        String path = System.getProperty(PROPERTY);
        if (path == null) {
            throw new FileNotFoundException("no drama catalogue: the system property " + PROPERTY + " is not set");
        }
        if (!path.equals(loadedPath)) {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            try {
                JSONArray array = new JSONArray(text);
                List<DPDrama> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(fromJson(array.getJSONObject(i)));
                }
                dramas = list;
                loadedPath = path;
            } catch (JSONException e) {
                throw new IOException("drama catalogue " + path + " is not a JSON array of dramas: " + e.getMessage(), e);
            }
        }
        return dramas;
    }

    static DPDrama fromJson(JSONObject json) {
        DPDrama drama = new DPDrama();
        drama.id = json.optLong("id");
        drama.title = json.optString("title");
        drama.coverImage = json.optString("coverImage");
        drama.status = json.optInt("status");
        drama.total = json.optInt("total");
        drama.index = json.optInt("index");
        drama.desc = json.optString("desc");
        drama.type = json.optString("type");
        return drama;
    }

    static JSONObject toJson(DPDrama drama) throws JSONException {
        return new JSONObject()
                .put("id", drama.id)
                .put("title", drama.title)
                .put("coverImage", drama.coverImage)
                .put("status", drama.status)
                .put("total", drama.total)
                .put("index", drama.index)
                .put("desc", drama.desc)
                .put("type", drama.type);
    }
}
