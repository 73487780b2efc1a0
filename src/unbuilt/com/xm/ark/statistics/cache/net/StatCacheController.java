/*
 * Sends statistics JSON by POST to a URL that each subclass supplies, and passes buffering to a
 * StatCacheBuffer built around this controller. startRequest and flush only forward to that
 * buffer. requestJson builds a StatCacheRequest whose cache listener hands the request's
 * transformed body to the buffer's handleResponse. The buffer therefore learns of each upload that
 * completes. The buffer is given this object, which implements both StatCacheTarget and
 * StatCacheUploader.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringCipher;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.StatCacheBuffer;
import unnamed.StatCacheTarget;
import unnamed.StatCacheUploader;

abstract class StatCacheController extends BaseNetController implements StatCacheTarget, StatCacheUploader {
    /**
     * Created during field initialisation, so the buffer receives this before any subclass
     * constructor body has run.
     */
    private final StatCacheBuffer helper = new StatCacheBuffer(this);

    protected StatCacheController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        helper.flush();
    }

    @Override
    protected final String getFunName() {
        return StringCipher.decode("");
    }

    /**
     * Every request built here reports its transformed body to the buffer, whatever success
     * listener is set later. The cache listener runs before the success listener.
     */
    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder() {
        return new StatCacheRequest.StatCacheRequestBuilder(mContext)
                .setCacheListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cacheResponse(response);
                    }

                    void cacheResponse(JSONObject response) {
                        helper.handleResponse(response);
                    }
                });
    }

    @Override
    public void requestJson(JSONObject json) {
        // Posts the caller's JSON to getUrl(). The fail listener drops errors, so handleResponse
        // runs only for uploads that succeed.
        newRequestBuilder()
                .setUrl(getUrl())
                .setJson(json)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cacheResponse(response);
                    }

                    void cacheResponse(JSONObject response) {
                    }
                })
                .setFailListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // upload failures are ignored
                    }
                })
                .build()
                .request();
    }

    protected abstract String getUrl();

    @Override
    public final void startRequest(String cacheKey, JSONObject json) {
        // Final so subclasses cannot bypass the buffer; the key and body go straight to it.
        helper.startRequest(cacheKey, json);
    }
}
