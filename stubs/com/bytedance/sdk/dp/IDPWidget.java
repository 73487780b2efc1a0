// Stand-in for the drama content SDK's widget (com.bytedance.sdk.dp.IDPWidget): a fragment that shows a drama's
// episode, and the episode switch.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Shows episode index (1-based) of the widget's drama. */
    void setCurrentDramaIndex(int index);
}
