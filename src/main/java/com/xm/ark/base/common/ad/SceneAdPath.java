package com.xm.ark.base.common.ad;

/**
 * Where a scene was entered from (its activity entrance) and what led there (its source); a web page gets both
 * as URL parameters. Nothing in the app names either yet.
 */
public class SceneAdPath {
    private final String activityEntrance = "";
    private final String activitySource = "";

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
