/*
 * Carries the attribution result that fastjson binds from JSON, and decides through isNature
 * whether the install counts as natural. An explicit isLogicNature value, when present, overrides
 * the isNatureChannel flag. If the payload has neither, the field defaults make the device
 * natural, with an attribution count of one.
 */
package com.xm.ark.deviceActivate;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.template.StringCipher;

import java.util.List;

@Keep
public class PrejudgeNatureBean {

    /**
     * Boxed Boolean, so null can mean the payload gave no value, which makes isNature fall back to
     * isNatureChannel.
     */
    public Boolean isLogicNature;

    public int code;

    @JSONField(name = "isNatureChannel")
    public boolean isNatureChannel = true;
    @JSONField(name = "attributionCount")
    public int attributionCount = 1;

    @JSONField(name = "isAttributionSuccess")
    public boolean isAttributionSuccess;

    @JSONField(name = "activityChannel")
    public String activityChannel;

    @JSONField(name = "secondaryAttribution")
    public SecondaryAttributionBean secondaryAttribution;

    //当前城市名称
    @JSONField(name = "currentCity")
    public String currentCity;
    //当前城市是否是黑名单城市
    @JSONField(name = "currentCityIsBlack")
    public boolean currentCityIsBlack;

    @JSONField(name = "attributionType")
    public int attributionType;

    @JSONField(name = "tongdunTimeout")
    public long tongDunTimeout;

    @JSONField(name = "packageNameList")
    public List<String> packageNameList;

    /**
     * Returns isLogicNature when it is non-null, otherwise isNatureChannel; for example,
     * isLogicNature=false with isNatureChannel=true yields false.
     */
    public boolean isNature() {
        if (this.isLogicNature != null) {
            // Unboxed only after the null check, so no NullPointerException can come from this
            // line.
            boolean isLogicNature = this.isLogicNature;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return isLogicNature;
        }

        boolean nature = this.isNatureChannel;
        if (Build.BRAND.equals(StringCipher.encode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return nature;
    }

    public interface StatusCodes {
        int CODE_UNKNOWN = -1;
        int CODE_TIMEOUT = -2;
        int CODE_SERVER_ERROR = 500;
        int CODE_SUCCESS = 200;

    }

}
