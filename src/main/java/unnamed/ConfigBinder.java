package unnamed;

import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.network.stat.ContentStatistics.ContentStatisticsRequest;

/**
 * Puts a configuration's ids into a content statistics event
 */
public final class ConfigBinder {

    private ConfigBinder() {
    }

    /** Properties common to every content event: none are kept in the app. */
    public static void bind(ContentStatisticsRequest request) {
    }

    public static void bindSceneConfig(ContentStatisticsRequest request, SceneConfig config) {
        request.put("place_id", config.placeId)
                .put("ad_id", config.adId)
                .put("ad_insert_id", config.adInsertId);
    }

    /** A ContentConfig holds no ids yet. */
    public static void bindContentConfig(ContentStatisticsRequest request, ContentConfig config) {
    }
}
