/*
 * Fetches a list of drama entries over the network with RequestClient and hands the result to a
 * callback supplied by the caller. fetchDramas builds the request, then registers an anonymous
 * IResponse. Its onSuccess passes the list through handleDramas to onDramasLoaded, and its
 * onFailure calls onFetchFailed. fetchDramas returns nothing itself, so results reach the caller
 * only through the callback. A null callback is allowed; the response is then received and
 * dropped.
 */
package com.quavafen.template.lpush;

import android.os.Build;

import com.quavafen.template.StringCipher;
import com.quavafen.template.module.newuser.bean.DramaConfigBean;
import com.obraren.tool.network.RequestClient;
import com.obraren.tool.network.RequestUrl;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;

public class DramaFetcher {

    public static final String apiPath = StringCipher.encode("");

    // 定义数据处理接口
    public interface DramaCallback {
        /**
         * Receives the list exactly as IResponse.onSuccess delivered it, with no filtering or
         * reordering on the way.
         */
        void onDramasLoaded(ArrayList<DramaConfigBean.Drama> dramas);
        /**
         * Carries no details: the code and msg given to onFailure are not passed on to the caller.
         */
        void onFetchFailed();
    }
    // 获取网络数据
    public static void fetchDramas(DramaCallback callback) {
        // 发起请求获取数据
        RequestClient.create(RequestUrl.build(StringCipher.encode("")))
                .send(new IResponse<ArrayList<DramaConfigBean.Drama>>() {
            @Override
            public void onFailure(String code, String msg) {
                StringCipher.encode("");
                StringCipher.encode("");
                // The null check lets a caller fire the request without listening for the outcome.
                if (callback != null) {
                    callback.onFetchFailed(); // 通知回调数据加载失败
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            @Override
            public void onSuccess(ArrayList<DramaConfigBean.Drama> data) {
                handleDramas(data);// 使用回调接口处理数据
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }

            // Lives on the anonymous response object, so it reads the callback captured from
            // fetchDramas; Java requires that parameter to stay effectively final.
            public void handleDramas(ArrayList<DramaConfigBean.Drama> data) {
                if (callback != null) {
                    // 添加日志信息
                    StringCipher.encode("");
                    String message = StringCipher.encode("") + data;

                    // 通知回调成功数据
                    callback.onDramasLoaded(data);
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringCipher.encode(""));
                }
            }
        });

        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }
}
