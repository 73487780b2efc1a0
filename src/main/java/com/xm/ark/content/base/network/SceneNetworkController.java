package com.xm.ark.content.base.network;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.obraren.tool.network.NetworkConfig;
import com.quavafen.template.AppConfig;
import com.xm.ark.content.base.model.SceneConfig;

import org.json.JSONObject;

/**
 * Asks the back end for content-scene configurations, over Volley. The reply is the back end's envelope
 * {"code", "msg", "data"}; the data is the scene's {@link SceneConfig}.
 */
public class SceneNetworkController {
    private static RequestQueue requestQueue;

    public SceneNetworkController(Context context) {
    }

    public SceneRequest getXiaomanConfig(String sceneId) {
        return new SceneRequest(NetworkConfig.buildUrl("scene/xiaoman?sceneId=" + Uri.encode(sceneId)));
    }

    private static synchronized RequestQueue queue() {
        if (requestQueue == null) {
            // built by hand: Volley.newRequestQueue also reaches for Apache HttpClient, which newer Android drops
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    /** One request for a scene's configuration: set its listeners, then send it. */
    public static final class SceneRequest {
        private final String url;
        private Response.Listener<? super SceneConfig> successListener;
        private Response.ErrorListener failListener;

        SceneRequest(String url) {
            this.url = url;
        }

        public SceneRequest success(Response.Listener<? super SceneConfig> listener) {
            successListener = listener;
            return this;
        }

        public SceneRequest fail(Response.ErrorListener listener) {
            failListener = listener;
            return this;
        }

        /** Sends the request. The SDK's own sign-in is not rebuilt here, so it goes out at once. */
        public void requestAfterLogin() {
            queue().add(new JsonObjectRequest(Request.Method.GET, url, null, this::onReply, failListener));
        }

        private void onReply(JSONObject reply) {
            JSONObject data = reply.optJSONObject("data");
            if (!String.valueOf(AppConfig.responseCode).equals(reply.optString("code")) || data == null) {
                failListener.onErrorResponse(new VolleyError(reply.optString("msg")));
                return;
            }
            successListener.onResponse(new Gson().fromJson(data.toString(), SceneConfig.class));
        }
    }
}
