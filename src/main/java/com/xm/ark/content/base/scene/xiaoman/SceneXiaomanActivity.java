/*
 * Hosts one XiaomanFragment under a CommonActionBar. It builds that fragment from the launching
 * Intent: a scene ID goes to XiaomanSceneLoader, while a serialized config is put into the
 * arguments of a new SceneXiaomanFragment. The activity registers itself as the fragment's
 * XiaomanExtra, so the fragment can set the bar title and close the activity. Back presses go to
 * the fragment first and fall through to the default only when it reports them unhandled.
 * onDestroy releases the fragment before the activity itself is torn down.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.content.XiaomanSceneLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.StringCipher;
import com.xm.ark.adcore.base.views.base.BaseActivity;
import com.xm.ark.content.R;
import com.xm.ark.widget.CommonActionBar;

import java.io.Serializable;

/**
 * 承载小满场景 Fragment 的 Activity
 */
public final class SceneXiaomanActivity extends BaseActivity implements XiaomanExtra {

    /**
     * Set in onCreate and null-checked in onReceivedTitle before a title is applied.
     */
    private CommonActionBar actionBar;
    /**
     * Stays null when the Intent carries neither extra; then nothing is added to the content
     * container, and back and destroy go straight to the defaults.
     */
    private XiaomanFragment contentFragment;

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; returning early keeps super.onBackPressed from
        // finishing the activity while the fragment handles its own back navigation.
        if (contentFragment != null && contentFragment.backPressed()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.decrypt(""));
            }
            return;
        }
        super.onBackPressed();
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);
        actionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        // The bar's back button goes through onBackPressed, so it follows the same fragment-first
        // rule as the system back key.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringCipher.decrypt(""));
                }
            }
        });
        Intent intent = getIntent();
        // The scene-ID extra is checked before the config extra, so an Intent carrying both is
        // treated as a scene-ID launch.
        if (intent != null && intent.hasExtra(StringCipher.decrypt(""))) {
            String sceneId = intent.getStringExtra(StringCipher.decrypt(""));
            contentFragment = new XiaomanSceneLoader(sceneId).getFragment();
        } else if (intent != null && intent.hasExtra(StringCipher.decrypt(""))) {
            // The value is passed on without a type check; SceneXiaomanFragment.initData displays
            // it only if it is a SceneConfig.
            Serializable config = intent.getSerializableExtra(StringCipher.decrypt(""));
            SceneXiaomanFragment fragment = new SceneXiaomanFragment();
            Bundle args = new Bundle();
            args.putSerializable(StringCipher.decrypt(""), config);
            fragment.setArguments(args);
            contentFragment = fragment;
        }
        if (contentFragment != null) {
            // The activity is set as the extra before the transaction, so the fragment can already
            // send title and finish callbacks here once it is running.
            contentFragment.setExtraFunction(this);
            // commitAllowingStateLoss lets the replace go ahead even after state has been saved,
            // though the transaction may then be lost if the activity is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content, contentFragment.getNativeFragment())
                    .commitAllowingStateLoss();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onDestroy() {
        // destroy runs before super.onDestroy, so the fragment releases its resources while the
        // activity is still alive.
        if (contentFragment != null) {
            contentFragment.destroy();
        }
        super.onDestroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onFinishActivity() {
        // Reached from the fragment side through the XiaomanExtra callback.
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        // A null or empty title is ignored, and the current title stays in place.
        if (actionBar != null && !TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.decrypt(""));
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.decrypt(""));
        }
    }
}
