/*
 * A delegate page extends this class and overrides only the IActivityLifecycle callbacks it uses.
 * Every callback has a default, so the host can forward each event without checking what the
 * subclass handles.
 */
package com.obraren.module_push.notify;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

/**
 * 代理页面的基类：每个回调默认什么也不做，宿主的资源原样使用，返回键交给宿主
 */
public class BaseHuyiActivity implements IActivityLifecycle {

    /**
     * The host is not stored here; a subclass that needs the activity must keep the reference
     * itself.
     */
    @Override
    public void setActivity(FragmentActivity activity) {
    }

    @Override
    public void finish() {
    }

    @Override
    public Resources getResources(Resources resources) {
        // Returning the argument keeps the host's own resources; a subclass can return a different
        // Resources object instead.
        return resources;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public boolean onBackPressed() {
        // False tells the host to go on and handle the back key itself.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
    }

    /**
     * Permission results are dropped unless a subclass overrides this.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
