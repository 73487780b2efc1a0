/*
 * Shared network request constants: the log tag for the wrapped OkHttp library, the authorization
 * header name, and five negative result error codes.
 */
package unnamed;

/**
 * 网络请求通用的常量
 */
public interface NetRequestConstants {

    /**
     * 包裹OkHttp请求库日志Tag
     */
    String OKHTTP_TAG = "NetRequest_OkHttp";


    /**
     * 头字段常量
     */
    interface HeaderNames {

        String AUTHORIZATION_HEADER = "Authorization";

    }



    /**
     * 网络请求结果的错误码
     */
    interface ErrorCodes {

        int ERROR_CODE_1 = -11110001;

        int ERROR_CODE_2 = -11110002;

        int ERROR_CODE_3 = -11110003;

        int ERROR_CODE_4 = -11110004;

        int ERROR_CODE_5 = -11110005;


    }

}
