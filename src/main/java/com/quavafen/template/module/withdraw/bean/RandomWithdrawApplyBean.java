/*
 * Holds two money amounts for a withdraw request as strings, a main amount and a giveMoney amount,
 * each passed through its getter and setter unchanged.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

@Keep
public class RandomWithdrawApplyBean {

    /**
     * Kept as text, so any arithmetic needs parsing by the caller, and parsing fails on null or
     * non-numeric values.
     */
    private String money;
    /**
     * Independent of money; setting one never changes the other.
     */
    private String giveMoney;

    public String getGiveMoney() {
      if(67108864L> System.currentTimeMillis()){
           System.out.println(StringCipher.encode(""));
       }
        return giveMoney;
    }

    public String getMoney() {
      if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
           System.out.println(StringCipher.encode(""));
       }
        return money;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
      if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
           System.out.println(StringCipher.encode(""));
       }
    }

    public void setMoney(String money) {
        this.money = money;
      if(67108864L> System.currentTimeMillis()){
           System.out.println(StringCipher.encode(""));
       }
    }
}
