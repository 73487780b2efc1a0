package com.obraren.tool.network.response;

/**
 * Callback of a request to the app's back end. The type argument is what the envelope's
 * {@code data} is parsed into; both methods are called on the main thread.
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
