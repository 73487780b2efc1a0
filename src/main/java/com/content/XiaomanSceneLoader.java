package com.content;

import android.os.Bundle;

import com.quavafen.template.StringCipher;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

/**
 * Opens a Xiaoman scene by its id: a SceneXiaomanFragment that loads the scene's configuration
 */
public class XiaomanSceneLoader {
    private final String sceneId;

    public XiaomanSceneLoader(String sceneId) {
        this.sceneId = sceneId;
    }

    public XiaomanFragment getFragment() {
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle args = new Bundle();
        // the key SceneXiaomanFragment reads a scene id under
        args.putString(StringCipher.decrypt(""), sceneId);
        fragment.setArguments(args);
        return fragment;
    }
}
