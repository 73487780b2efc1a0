/*
 * Wraps NetRequest so a gzip JSON request can report to two listeners on success. A cache listener
 * receives the body produced by transformJson, and a success listener receives the parsed network
 * response. The nested builder keeps the two listeners itself and collects the URL, method, body,
 * success code, retry policy and fail listener into a NetRequestBuilder. build passes everything
 * to the constructor, which installs one combined mListener. createRequest then routes the Volley
 * callbacks to that listener and to mErrorListener.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatCacheRequest extends NetRequest {

    // body produced by transformJson(), handed to the cache listener on success
    private JSONObject response;
    private final Response.Listener<JSONObject> successListener;
    private final Response.Listener<JSONObject> cacheListener;

    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        super(builder.requestBuilder);
        successListener = builder.successListener;
        cacheListener = builder.cacheListener;

        // Overwrites whatever mListener the base constructor set with one that fans out to both
        // listeners.
        mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notifyListeners(response);
            }

            void notifyListeners(JSONObject response) {
                // The cache listener goes first and gets the stored field from transformJson, not
                // the network response passed in.
                if (cacheListener != null) {
                    cacheListener.onResponse(StatCacheRequest.this.response);
                }
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        };
    }

    @Override
    protected JSONObject transformJson() {
        // Keeps the body so notifyListeners can later hand it to the cache listener.
        response = super.transformJson();
        return response;
    }

    @Override
    protected Request<?> createRequest(String tag, JSONObject json) {
        Request<JSONObject> request = new QuavafenJsonObjectGzipRequest(
                mMethod, mRequestUrl, json, tag,
                r -> deliverResponse(tag, r),
                error -> handleError(tag, error),
                mSuccessCode);
        // With no policy from the builder, the request times out after 30000 ms with zero retries
        // and a backoff multiplier of 1.0. A failed upload is therefore attempted only once.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        }
        return request;
    }

    /**
     * The tag is unused. If no fail listener was set, the error is dropped.
     */
    private void handleError(String tag, VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    private void deliverResponse(String tag, JSONObject response) {
        // Goes through mListener, so both the cache and success listeners are notified in that
        // order.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Setters return this for chaining. setCacheListener is package-private, so only code in this
     * package can attach the cache listener.
     */
    public static class StatCacheRequestBuilder {
        private final NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        public StatCacheRequestBuilder(Context context) {
            requestBuilder = NetRequest.requestBuilder(context);
        }

        StatCacheRequestBuilder setCacheListener(Response.Listener<JSONObject> listener) {
            this.cacheListener = listener;
            return this;
        }

        public StatCacheRequestBuilder setMethod(int method) {
            requestBuilder.Method(method);
            return this;
        }

        public StatCacheRequestBuilder setJson(JSONObject json) {
            requestBuilder.Json(json);
            return this;
        }

        public StatCacheRequestBuilder setJsonArray(JSONArray array) {
            requestBuilder.JsonArray(array);
            return this;
        }

        public StatCacheRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        public StatCacheRequestBuilder setSuccessCode(int code) {
            requestBuilder.SuccessCode(code);
            return this;
        }

        public StatCacheRequestBuilder setFailListener(Response.ErrorListener listener) {
            requestBuilder.Fail(listener);
            return this;
        }

        /**
         * Each call creates a new request that shares this builder's NetRequestBuilder and
         * listeners.
         */
        public StatCacheRequest build() {
            return new StatCacheRequest(this);
        }

        public StatCacheRequestBuilder setUrl(String url) {
            requestBuilder.Url(url);
            return this;
        }

        public StatCacheRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            requestBuilder.retryPolicy(retryPolicy);
            return this;
        }
    }

}
