/*
 * Carries the outcome of an episode reward: the new level, whether a level-up happened and its
 * message, the experience and cash granted, the episode count unlocked, and flags that steer what
 * the UI offers next. The fields are independent and pass straight through their accessors with no
 * validation. Three flags start with explicit defaults. Two fields, withdrawPop and amount, have
 * getters but no setters in this class, so they keep their defaults unless something writes the
 * field directly.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

/**
 * 短剧集数奖励
 * 各访问方法中的判断分支不会被执行
 */
@Keep
public class EarnSpeedupInfo {

    /**
     * Primitive, so an unset level reads as 0.
     */
    private int level;              //等级
    private boolean levelUp;        //是否升级
    private String levelUpMsg;      //升级信息
    /**
     * Boxed; null means no experience value was supplied.
     */
    private Integer rewardExp;      //奖励经验值
    /**
     * Boxed Double: null means no cash value was supplied, which is different from an explicit
     * 0.0.
     */
    private Double rewardRedpacket; //奖励金额
    /**
     * Starts true, so an instance built without setting this still reports a reward;
     * setHaveReward(false) is the only way in this class to turn it off.
     */
    private boolean haveReward = true;//是否有奖励
    /**
     * This flag and the next both start false, so the withdraw display and double claiming stay
     * off unless a caller enables them.
     */
    private boolean canWithdraw = false;//是否可显示提现
    private boolean haveDoubleReward = false;//是否可双倍领取
    /**
     * Boxed and null until set, so callers must check it before unboxing.
     */
    private Integer unlockNumber;   //解锁剧集
    /**
     * No setter exists here, so this stays false unless something assigns the field directly.
     */
    private boolean withdrawPop;    //是否弹出提现进度
    /**
     * Primitive double, unlike the boxed rewardRedpacket: it reads 0.0 rather than null when
     * absent, and it also has no setter in this class.
     */
    private double amount;          //当前金额

    public boolean isWithdrawPop() {
        return withdrawPop;
    }

    public double getAmount() {
        return amount;
    }

    public int getLevel() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return level;
    }

    public boolean getLevelUp() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return levelUp;
    }

    public String getLevelUpMsg() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return levelUpMsg;
    }

    public Integer getRewardExp() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return rewardExp;
    }

    public Double getRewardRedpacket() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return rewardRedpacket;
    }

    public Integer getUnlockNumber() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return unlockNumber;
    }

    public boolean isCanWithdraw() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return canWithdraw;
    }

    public boolean isHaveDoubleReward() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return haveDoubleReward;
    }

    public boolean isHaveReward() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return haveReward;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
        for(int value = 0; value< 10; value++){
        }
    }

    public void setHaveDoubleReward(boolean haveDoubleReward) {
        this.haveDoubleReward = haveDoubleReward;
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setHaveReward(boolean haveReward) {
        this.haveReward = haveReward;
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setLevel(int level) {
        this.level = level;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setLevelUpMsg(String levelUpMsg) {
        this.levelUpMsg = levelUpMsg;
        for(int value = 0; value< 10; value++){
        }
    }

    public void setRewardExp(Integer rewardExp) {
        this.rewardExp = rewardExp;
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setRewardRedpacket(Double rewardRedpacket) {
        this.rewardRedpacket = rewardRedpacket;
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setUnlockNumber(Integer unlockNumber) {
        this.unlockNumber = unlockNumber;
        for(int value = 0; value< 10; value++){
        }
    }
}
