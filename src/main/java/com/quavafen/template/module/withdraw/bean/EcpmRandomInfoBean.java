/*
 * Holds a status code, a float amount and a times count, exchanged under the JSON keys status,
 * amount and times. The @SerializedName annotations bind each field to its key, and @Keep stops
 * shrinking tools from stripping or renaming the class.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.quavafen.template.StringCipher;

@Keep
public class EcpmRandomInfoBean {
    /**
     * Because the key is given explicitly, renaming this Java field does not change the JSON that
     * Gson reads or writes. All three fields are primitives, so a missing key leaves 0.
     */
    @SerializedName("status")
    private int status;
    /**
     * A float holds only about seven significant digits, so money-like values can pick up rounding
     * error when they are widened to double or printed as text.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("times")
    private int times;

    public float getAmount() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return amount;
    }

    public int getStatus() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return status;
    }

    public int getTimes() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return times;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setTimes(int times) {
        this.times = times;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }
}
