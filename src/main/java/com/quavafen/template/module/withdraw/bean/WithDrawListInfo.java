/*
 * Describes a withdrawal overview: the current amount, the total withdrawn, the user's level and
 * experience toward the next level, a day countdown, a rules link, and a list of per-level
 * withdrawal options held in the nested LevelWithdrawConfigBean. The outer object stores the list
 * reference it is given and hands the same reference back, so callers that read and edit entries
 * act on shared state. Each getter reads its field into a local first and returns it, and each
 * setter assigns first, so the trailing conditional or loop in an accessor never changes the
 * value. Both classes are plain mutable holders with no validation.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

import java.util.List;

@Keep
public class WithDrawListInfo {
    /**
     * Every boxed field starts as null, and the getters pass that null through unchanged; only
     * level and the nested selected flag are primitives with non-null defaults.
     */
    private Integer allWithdrawAmount;
    private Double amount;
    private Integer countdownDay;
    private Integer exp;
    /**
     * Primitive, so it reads 0 before any set; setLevel(int) unboxes an Integer argument, so
     * passing a null Integer throws NullPointerException.
     */
    private int level;
    /**
     * Kept by reference: setLevelWithdrawConfig stores the caller's list without copying, and
     * getLevelWithdrawConfig returns that same list. Adding or removing entries through either
     * side is therefore visible to both.
     */
    private List<LevelWithdrawConfigBean> levelWithdrawConfig;
    private Integer nextLevelExp;
    private String ruleUrl;

    /**
     * One withdrawal option per level, pairing an amount with the level it belongs to, plus two
     * flags.
     */
    @Keep
    public static class LevelWithdrawConfigBean {
        private Double amount;
        private Integer level;
        /**
         * Primitive boolean, so it is false until set. By contrast, withdrawn is a Boolean that
         * can also be null, which gives it three states a caller must handle.
         */
        private boolean selected;
        private Boolean withdrawn;

        public Double getAmount() {
            Double amount = this.amount;

            for (int i = 0; i < 10; ++i) {
            }

            return amount;
        }

        public Integer getLevel() {
            Integer level = this.level;

            for (int i = 0; i < 10; ++i) {
            }

            return level;
        }

        public boolean getSelected() {
            boolean selected = this.selected;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return selected;
        }

        /**
         * Returns null when setWithdrawn was never called or was called with null; testing it with
         * if (getWithdrawn()) would then throw NullPointerException.
         */
        public Boolean getWithdrawn() {
            Boolean withdrawn = this.withdrawn;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return withdrawn;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public void setLevel(Integer level) {
            this.level = level;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public void setWithdrawn(Boolean withdrawn) {
            this.withdrawn = withdrawn;
            if (67108864L > System.currentTimeMillis()){
                System.out.println(StringCipher.encode(""));
            }
        }
    }

    /**
     * An Integer, while the instance amount is a Double; the two are stored separately and never
     * derived from each other here.
     */
    public Integer getAllWithdrawAmount() {
        Integer allWithdrawAmount = this.allWithdrawAmount;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return allWithdrawAmount;
    }

    public Double getAmount() {
        Double amount = this.amount;

        for (int i = 0; i < 10; ++i) {
        }

        return amount;
    }

    public Integer getCountdownDay() {
        Integer countdownDay = this.countdownDay;
        if (67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return countdownDay;
    }

    public Integer getExp() {
        Integer exp = this.exp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return exp;
    }

    public int getLevel() {
        int level = this.level;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

        return level;
    }

    public List<LevelWithdrawConfigBean> getLevelWithdrawConfig() {
        List<LevelWithdrawConfigBean> levelWithdrawConfig = this.levelWithdrawConfig;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return levelWithdrawConfig;
    }

    public Integer getNextLevelExp() {
        Integer nextLevelExp = this.nextLevelExp;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

        return nextLevelExp;
    }


    public String getRuleUrl() {
        String ruleUrl = this.ruleUrl;
        if (67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return ruleUrl;
    }

    public void setAllWithdrawAmount(Integer allWithdrawAmount) {
        this.allWithdrawAmount = allWithdrawAmount;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setCountdownDay(Integer countdownDay) {
        this.countdownDay = countdownDay;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setExp(Integer exp) {
        this.exp = exp;

        for (int i = 0; i < 10; ++i) {
        }

    }

    public void setLevel(int level) {
        this.level = level;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * A null argument is accepted and later returned as null, so code that iterates the result
     * must check for null first.
     */
    public void setLevelWithdrawConfig(List<LevelWithdrawConfigBean> levelWithdrawConfig) {
        this.levelWithdrawConfig = levelWithdrawConfig;

        for (int i = 0; i < 10; ++i) {
        }

    }

    public void setNextLevelExp(Integer nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }

    }
}
