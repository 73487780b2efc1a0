/*
 * Declares what a delegate page implements so that a host FragmentActivity can hand itself over
 * through setActivity and then forward its lifecycle, window, activity-result, permission and
 * back-key callbacks to it. getResources is a filter: it takes the host's Resources and returns
 * the ones the host should use.
 */
package androidx.lifecycle.component;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * 代理页面：宿主 Activity 把自己交给它（setActivity），再把生命周期和窗口回调转给它
 */
public interface IActivityLifecycle {

    void setActivity(FragmentActivity activity);

    void finish();

    Resources getResources(Resources resources);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttachedToWindow();

    /** 返回 true 时宿主不再处理返回键 */
    boolean onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onDetachedFromWindow();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);
}
