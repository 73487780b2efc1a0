package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * A page that reloads when its scene path changes
 */
public interface ScenePathListener {

    void loadPath(SceneAdPath path, boolean userVisibleHint);
}
