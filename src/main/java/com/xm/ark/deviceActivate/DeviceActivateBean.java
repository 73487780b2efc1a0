/*
 * Holds the device-activation response that fastjson fills from JSON, adding account-cancellation,
 * notice, location and promotion fields to the attribution fields inherited from
 * PrejudgeNatureBean.
 */
package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class DeviceActivateBean extends PrejudgeNatureBean {

    /**
     * The JSON key "mStatus" is bound to this field, so the payload key and the Java name differ.
     */
    @JSONField(name = "mStatus")
    public boolean status;
    /**
     * Declares its own code, separate from the same-named field in PrejudgeNatureBean.
     */
    public int code;
    public boolean isCancelAccount;
    public boolean isCanCancel;
    /**
     * Boxed Long, so it stays null when the payload has no value.
     */
    public Long applyCancelTime;

    public boolean isShowNotice;
    public String noticeContent;
    public String noticeTitle;

    @JSONField(name = "city")
    public String city;
    @JSONField(name = "province")
    public String province;

    @JSONField(name = "customizeCodeList")
    public List<String> customizeCodeList;

    @JSONField(name = "winningIdea")
    public String winningIdea;

    @JSONField(name = "marketingPlatform")
    public String marketingPlatform;//推广平台

    /**
     * Same values as PrejudgeNatureBean.StatusCodes; the negative codes lie outside the HTTP
     * status range.
     */
    public interface StatusCodes {
        int CODE_UNKNOWN = -1;
        int CODE_TIMEOUT = -2;
        int CODE_SERVER_ERROR = 500;
        int CODE_SUCCESS = 200;

    }


}
