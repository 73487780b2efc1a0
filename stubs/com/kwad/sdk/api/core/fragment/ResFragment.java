// Part of the Kuaishou content SDK stand-in: the fragment shell of the SDK's pages. In the SDK a shell hands its work
// to the page behind it (getBase()); here each page does its own work and is its own base.
package com.kwad.sdk.api.core.fragment;

import androidx.fragment.app.Fragment;

public class ResFragment extends Fragment {
    public Object getBase() {
        return this;
    }
}
