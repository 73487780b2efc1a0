// Part of the drama content SDK stand-in: the widget factory that DPSdk.factory() gives (see IDPWidgetFactory).
// Requests before DPSdk.init, or with a catalogue that is missing or unreadable, report onError.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * Each request reads the catalogue or the history and answers through a main-looper Handler, so
 * callbacks, errors included, run on the main thread. catalogue() posts error -1 (no init) or -2
 * (unreadable file) and returns null, which ends the request. Catalogue results are copies of its
 * entries. Pages are 1-based: page 2 with count 10 gives items 10 to 19, and page 0 gives none.
 * requestDrama keeps the order of ids, skips unknown ones, and sets index to the saved progress.
 */
final class DPWidgetFactory implements IDPWidgetFactory {
    static final int ERROR_NOT_INIT = -1;
    static final int ERROR_CATALOGUE = -2;
    private static final String NOT_INIT = "DPSdk.init has not been called";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void requestAllDrama(int page, int count, DramaCallback callback) {
        answerPage(drama -> true, page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        List<DPDrama> catalogue = catalogue(callback::onError);
        if (catalogue == null) {
            return;
        }
        List<DPDrama> found = new ArrayList<>();
        for (long id : ids) {
            for (DPDrama drama : catalogue) {
                if (drama.id == id) {
                    DPDrama copy = drama.copy();
                    copy.index = DramaHistory.progress(id);
                    found.add(copy);
                    break;
                }
            }
        }
        mainHandler.post(() -> callback.onSuccess(found, new HashMap<>()));
    }

    @Override
    public void requestDramaCategoryList(DramaCategoryCallback callback) {
        List<DPDrama> catalogue = catalogue(callback::onError);
        if (catalogue == null) {
            return;
        }
        Set<String> categories = new LinkedHashSet<>();
        for (DPDrama drama : catalogue) {
            if (!drama.type.isEmpty()) {
                categories.add(drama.type);
            }
        }
        mainHandler.post(() -> callback.onSuccess(new ArrayList<>(categories)));
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
        answerPage(drama -> category.equals(drama.type), page, count, callback);
    }

    @Override
    public void searchDrama(String query, int page, int count, DramaCallback callback) {
        String wanted = query.toLowerCase(Locale.ROOT);
        answerPage(drama -> drama.title.toLowerCase(Locale.ROOT).contains(wanted), page, count, callback);
    }

    @Override
    public void requestDramaHistory(int page, int count, DramaCallback callback) {
        if (!DPSdk.isInitSuccess()) {
            mainHandler.post(() -> callback.onError(ERROR_NOT_INIT, NOT_INIT));
            return;
        }
        List<DPDrama> result = page(DramaHistory.dramas(), page, count);
        mainHandler.post(() -> callback.onSuccess(result, new HashMap<>()));
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DPDramaDetailWidget(params);
    }

    private void answerPage(Predicate<DPDrama> filter, int page, int count, DramaCallback callback) {
        List<DPDrama> catalogue = catalogue(callback::onError);
        if (catalogue == null) {
            return;
        }
        List<DPDrama> matches = new ArrayList<>();
        for (DPDrama drama : catalogue) {
            if (filter.test(drama)) {
                matches.add(drama.copy());
            }
        }
        List<DPDrama> result = page(matches, page, count);
        mainHandler.post(() -> callback.onSuccess(result, new HashMap<>()));
    }

    /** The catalogue, or null once onError has been told why there is none. */
    private List<DPDrama> catalogue(BiConsumer<Integer, String> onError) {
        if (!DPSdk.isInitSuccess()) {
            mainHandler.post(() -> onError.accept(ERROR_NOT_INIT, NOT_INIT));
            return null;
        }
        try {
            return DramaCatalogue.dramas();
        } catch (IOException e) {
            mainHandler.post(() -> onError.accept(ERROR_CATALOGUE, e.getMessage()));
            return null;
        }
    }

    /** Page page (1-based) of list, count items a page; empty past the end. */
    private static List<DPDrama> page(List<DPDrama> list, int page, int count) {
        int from = (page - 1) * count;
        if (from < 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + count, list.size())));
    }
}
