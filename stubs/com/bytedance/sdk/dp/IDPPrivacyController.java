// Stand-in for the drama content SDK's privacy controller (com.bytedance.sdk.dp.IDPPrivacyController): the app
// overrides what it answers; the configuration keeps it.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
