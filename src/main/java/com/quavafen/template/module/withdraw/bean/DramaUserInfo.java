/*
 * Holds a drama viewer's account snapshot: balance, experience and level progress, a new-user
 * reward, an integer withdraw field and a sign-in flag. Each field is read and written only
 * through its own getter and setter, with no checks, conversion or shared state between fields.
 * The class is marked @Keep so that shrinking tools leave it and its members in place for whatever
 * code fills it.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

/**
 * 短剧用户基本信息
 * 各访问方法中的判断分支不会被执行
 */
@Keep
public class DramaUserInfo {
    /**
     * Boxed, so it stays null until set; a caller that unboxes it to a double without checking
     * will get a NullPointerException.
     */
    private Double amount;          //账户金额
    private Integer exp;            // 当前经验值
    /**
     * Primitive, unlike the fields around it: an unset level reads as 0, not null, so a real 0
     * cannot be told apart from a missing value.
     */
    private int level;              // 当前等级
    /**
     * Nothing here compares exp with this value; any progress arithmetic, such as exp divided by
     * nextLevelExp, is left to callers, who must handle either one being null.
     */
    private Integer nextLevelExp;   // 下一等级需求经验
    private Double newUserReward;   // 新人奖励
    /**
     * Stored as an Integer rather than as text, and null when absent.
     */
    private Integer withdrawMsg;
    /**
     * Defaults to false, so a missing value means sign-in is not offered.
     */
    private boolean canSign;        //是否可签到

    public Double getAmount() {
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return amount;
    }

    public Integer getExp() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return exp;
    }

    public int getLevel() {
        for(int value = 0; value< 10; value++){
        }
        return level;
    }

    public Double getNewUserReward() {
        if(Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
        return newUserReward;
    }

    public Integer getNextLevelExp() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return nextLevelExp;
    }

    public Integer getWithdrawMsg() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return withdrawMsg;
    }

    public boolean isCanSign() {
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
        return canSign;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
        for(int value = 0; value< 10; value++){
        }
    }

    public void setExp(Integer exp) {
        this.exp = exp;
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setLevel(int level) {
        this.level = level;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setNewUserReward(Double newUserReward) {
        this.newUserReward = newUserReward;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setNextLevelExp(Integer nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
        if(67108864L> System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setWithdrawMsg(Integer withdrawMsg) {
        this.withdrawMsg = withdrawMsg;
        if (Math.floorDiv(12,10)<0){
            System.out.println(StringCipher.encode(""));
        }
    }
}
