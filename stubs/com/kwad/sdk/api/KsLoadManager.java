// Part of the Kuaishou content SDK stand-in: gives out the SDK's drama ("tube") page, a fragment that lists the
// catalogue's dramas and opens the one tapped in the SDK's player (KsFragmentActivity).
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.components.ct.tube.TubeProfileFragment;

public class KsLoadManager {
    public Fragment loadTubePage() {
        return new TubeProfileFragment();
    }
}
