// Part of the Kuaishou content SDK stand-in: the SDK's own activity for its full-screen pages; here the drama player,
// which gets the Intent's extras as its arguments.
package com.kwad.sdk.api.core.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kwad.components.ct.detail.SlidePlayFragment;

public class KsFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SlidePlayFragment fragment = new SlidePlayFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
