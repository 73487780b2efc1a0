// Part of the drama content SDK stand-in: the dramas played, most recent first, each with the last episode shown as
// its index. Kept in SharedPreferences of the context given to DPSdk.init, so it survives the process.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

final class DramaHistory {
    private static final String PREFS = "dp_sdk_history";
    private static final String KEY = "dramas";

    private DramaHistory() {
    }

    private static SharedPreferences prefs() {
        if (DPSdk.context() == null) {
            throw new IllegalStateException("DPSdk.init has not been called");
        }
        return DPSdk.context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static List<DPDrama> dramas() {
        List<DPDrama> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(DramaCatalogue.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The last episode played of the drama with this id; 0 when it was never played. */
    static int progress(long id) {
        for (DPDrama drama : dramas()) {
            if (drama.id == id) {
                return drama.index;
            }
        }
        return 0;
    }

    /** Puts drama at the head of the history, with index as its last episode played. */
    static void record(DPDrama drama, int index) {
        List<DPDrama> list = dramas();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).id == drama.id) {
                list.remove(i);
            }
        }
        DPDrama played = drama.copy();
        played.index = index;
        list.add(0, played);
        JSONArray array = new JSONArray();
        try {
            for (DPDrama d : list) {
                array.put(DramaCatalogue.toJson(d));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString(KEY, array.toString()).apply();
    }
}
