package com.xm.ark.content.base.model;

import java.io.Serializable;

/**
 * A content scene's configuration, as the back end sends it for a scene id
 */
public class SceneConfig implements Serializable {
    public String placeId;
    public String adId;
    public String adInsertId;
}
