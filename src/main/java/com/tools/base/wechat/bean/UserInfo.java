package com.tools.base.wechat.bean;

import androidx.annotation.Keep;

/**
 * 登录后后端返回的用户：用户 id、token 与其过期时间（毫秒时间戳的文本）
 */
@Keep
public class UserInfo {

    private String uid;
    private String token;
    private String expiredTime;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getExpiredTime() {
        return expiredTime;
    }
}
