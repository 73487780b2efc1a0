// Part of the Kuaishou content SDK stand-in: what KsAdSDK.init reports to.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
