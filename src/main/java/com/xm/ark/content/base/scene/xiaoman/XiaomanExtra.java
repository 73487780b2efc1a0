package com.xm.ark.content.base.scene.xiaoman;

/**
 * What a Xiaoman scene's content may ask of the screen that hosts it
 */
public interface XiaomanExtra {

    void onFinishActivity();

    void onReceivedTitle(String title);
}
