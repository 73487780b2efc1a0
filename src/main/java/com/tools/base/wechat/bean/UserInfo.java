/*
 * A read-only bean with no setters or constructor arguments, so its fields get values only through
 * direct field access, such as JSON deserialization. @Keep stops code shrinking from renaming or
 * removing them.
 */
package com.tools.base.wechat.bean;

import androidx.annotation.Keep;

/**
 * 登录后后端返回的用户：用户 id、token 与其过期时间（毫秒时间戳的文本），以及红包开关用到的用户类型码、封禁与暂停状态
 */
@Keep
public class UserInfo {

    private String uid;
    private String token;
    private String expiredTime;
    private String typeCode;
    private boolean blocked;
    private boolean suspended;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isSuspended() {
        return suspended;
    }
}
