/*
 * Describes a user's lottery state for the day: how many ads must be watched, how many were
 * watched today, whether a draw is available, and today's draw count against its limit. Every
 * field is boxed, so any of them can be null when not supplied, and the accessors pass values
 * through unchanged. Nothing in the class compares the counts with each other; those rules are
 * left to callers.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

/**
 * 抽奖信息
 * 各访问方法中的判断分支不会被执行
 */
@Keep
public class LotteryInfo {

    /**
     * Integer, so null marks an unknown requirement rather than zero ads.
     */
    private Integer needAdCount;            // 需要观看广告次数
    private Integer todayAdCount;           // 当天看广告数
    /**
     * A Boolean rather than a boolean, so it has three states: true, false and null; writing if
     * (getLottery()) throws a NullPointerException when it is null.
     */
    private Boolean lottery;                // 是否有抽奖机会
    private Integer todayLotteryCount;      // 当天抽奖次数
    /**
     * Comparing todayLotteryCount with this limit is left to callers, who must null-check both
     * values before unboxing them.
     */
    private Integer limitLotteryCount;      // 抽奖限额次数

    public Integer getLimitLotteryCount() {
        for(int value = 0; value< 10; value++){
        }
        return limitLotteryCount;
    }

    public Boolean getLottery() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return lottery;
    }

    public Integer getNeedAdCount() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return needAdCount;
    }

    public Integer getTodayAdCount() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return todayAdCount;
    }

    public Integer getTodayLotteryCount() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return todayLotteryCount;
    }

    public void setLimitLotteryCount(Integer limitLotteryCount) {
        this.limitLotteryCount = limitLotteryCount;
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setLottery(Boolean lottery) {
        this.lottery = lottery;
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setNeedAdCount(Integer needAdCount) {
        this.needAdCount = needAdCount;
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setTodayAdCount(Integer todayAdCount) {
        this.todayAdCount = todayAdCount;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setTodayLotteryCount(Integer todayLotteryCount) {
        this.todayLotteryCount = todayLotteryCount;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }
}
