package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * The Xiaoman content module: the content of a scene, by the ids of its configuration
 */
public interface IXiaomanSceneModule {

    XiaomanFragment loadFragment(Activity activity, String placeId, String adId, String adInsertId);
}
