// Stand-in for the drama content SDK's widget factory (com.bytedance.sdk.dp.IDPWidgetFactory): lists, pages, filters,
// looks up and searches the catalogue's dramas, gives the play history, and makes the drama-detail widget. Every
// request answers through its callback, posted on the main looper. Pages are 1-based.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    /** Page page of the whole catalogue, count dramas a page. */
    void requestAllDrama(int page, int count, DramaCallback callback);

    /** The dramas with these ids in the order asked, unknown ids skipped; index is each one's last episode played. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    /** The distinct categories, in catalogue order. */
    void requestDramaCategoryList(DramaCategoryCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);

    /** The dramas whose title contains query, ignoring case. */
    void searchDrama(String query, int page, int count, DramaCallback callback);

    /** The dramas played, most recent first; index is each one's last episode played. */
    void requestDramaHistory(int page, int count, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);
    }

    interface DramaCategoryCallback {
        void onError(int code, String msg);

        void onSuccess(List<String> categories);
    }
}
