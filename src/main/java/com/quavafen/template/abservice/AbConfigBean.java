/*
 * Holds one A/B configuration response as a serializable bean with a numeric code, the A/B data
 * string and a description, each set and read through its own accessor with no checks or
 * conversion.
 */
package com.quavafen.template.abservice;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming the class and its members.
 */
@Keep()
public class AbConfigBean implements Serializable {
    /**
     * Defaults to 0 until setCode is called; nothing here gives its values a meaning.
     */
    private int code;

    /**
     * A/B数据.
     */
    private String configData;

    /**
     * 描述.
     */
    private String desc;

    public int getCode() {
        for (int i = 0; i < 10; i++) {
        }
        return code;
    }

    public void setCode(int code) {
        this.code = code;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public String getConfigData() {
        if (Build.BRAND.equals(StringCipher.encode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }
        return configData;
    }

    /**
     * Stores the reference as given; a null is accepted and later returned by getConfigData.
     */
    public void setConfigData(String configData) {
        this.configData = configData;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public String getDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (Build.BRAND.equals(StringCipher.encode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }
    }
}
