/*
 * Builds request URLs for a commerce host and sends two kinds of request through the base network
 * controller. One is a GET that returns one nested JSON object to the caller. The other is a POST
 * of a small JSON body whose response is not passed back. Every URL goes through getUrl, which
 * joins the commerce host, the segment from getFunName and a per-call key. The one shared instance
 * is created lazily by a holder class. requestInfo unwraps a nested object from the response and
 * routes missing or malformed data to the caller's error listener.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.StringDecoder;
import com.xm.ark.adcore.core.u1e68;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    /**
     * Protected, so the instance held by SingletonHolder is the only one made here. The value from
     * u1e68.ᛉ() is handed to BaseNetController unchanged.
     */
    protected CommerceNetController() {
        super(u1e68.ᛉ());
    }

    /**
     * The JVM initializes SingletonHolder on its first access, so the instance is built lazily and
     * only once, with no explicit locking.
     */
    public static CommerceNetController getInstance() {
        CommerceNetController instance = CommerceNetController.SingletonHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        // This decoded segment becomes the function-name part of every URL that getUrl composes.
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return funName;
    }

    @Override
    protected String getUrl(String key) {
        // getFunName is called on every invocation, so an override in a subclass changes every URL
        // this controller builds.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), key);
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return url;
    }

    /**
     * Both listeners are dereferenced inside the callbacks, so they must be non-null. The error
     * listener receives either the network failure itself or a new VolleyError when the body is
     * not JSON or lacks the nested object.
     */
    public void requestInfo(String adCode, Response.Listener<JSONObject> successListener, Response.ErrorListener error) {

        // TextUtils.isEmpty treats null and "" alike, so u1e68.〹() is used whenever u1e68.ᵻ()
        // returns either.
        String oaid = TextUtils.isEmpty(u1e68.ᵻ()) ? u1e68.〹() : u1e68.ᵻ();
        String key = StringDecoder.decode("") + u1e68.ᯓ().getPrdid() + StringDecoder.decode("") + oaid;
        // A null or empty adCode leaves the key without the ad-code segment rather than appending
        // "null" or an empty value.
        if (!TextUtils.isEmpty(adCode)) {
            key += StringDecoder.decode("") + adCode;
        }

        // The GETNetRequest builder is used here instead of the base requestBuilder, so this call
        // is a GET.
        GETNetRequest.requestBuilder(u1e68.ᛉ())
                .Url(getUrl(key))
                .Success(response -> {
                    try {
                        // new JSONObject throws JSONException on text that is not JSON.
                        // optJSONObject returns null when the field is absent or not an object,
                        // and that null is handled below.
                        JSONObject jsonObject = new JSONObject(response).optJSONObject(StringDecoder.decode(""));
                        if (null != jsonObject) {
                            successListener.onResponse(jsonObject);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(StringDecoder.decode(""));
                            }
                        } else {
                            // A well-formed body without the nested object is reported as a
                            // failure, so successListener only ever receives a non-null object.
                            error.onErrorResponse(new VolleyError(StringDecoder.decode("")));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println(StringDecoder.decode(""));
                            }
                        }
                    } catch (JSONException e) {
                        // Unparseable text goes to the same error listener as a missing field.
                        error.onErrorResponse(new VolleyError(StringDecoder.decode("")));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(StringDecoder.decode(""));
                        }
                    }
                }).Fail(e -> {
            // Transport or HTTP failures reach the caller's listener as the original VolleyError.
            error.onErrorResponse(e);
            if (Build.BRAND.equals(StringDecoder.decode(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
        }).build().request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * adId and account are always put. business is added only when non-empty. The response is not
     * handed to the caller, and exceptions are only printed.
     */
    public void postJson(String adId, String business, String account) {
        // The URL key here is fixed rather than built from the arguments, so every call posts to
        // the same endpoint.
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), adId);
            if (!TextUtils.isEmpty(business)) {
                jsonObject.put(StringDecoder.decode(""), business);
            }
            jsonObject.put(StringDecoder.decode(""), account);

            // The builder comes from BaseNetController, and Method is set to POST explicitly.
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(response -> {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(StringDecoder.decode(""));
                        }
                    })
                    .Fail((VolleyError error) -> {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + error.getMessage();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(StringDecoder.decode(""));
                        }
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            // JSONException from put, or anything thrown while building or enqueuing the request,
            // is printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }


    /**
     * Holder idiom: INSTANCE is created when this class is first loaded by getInstance.
     */
    private static class SingletonHolder {
        private static final CommerceNetController INSTANCE = new CommerceNetController();
    }
}
