/*
 * Result of a lottery draw: reward type, amount, red-packet amount and the winning cell id.
 */
package com.quavafen.template.module.withdraw.bean;

import androidx.annotation.Keep;

/**
 * 转盘抽奖结果
 */
@Keep
public class RunLotteryTurntableInfo {
    private String type;            // 奖励类型
    private Double amount;          // 奖励金额
    private Double rewardRedpacket; // 红包金额
    /**
     * Boxed, so it can be null. `NewLuckyDrawView` then finds no match and stops on the first ring
     * cell.
     */
    private Integer rewardId;       // 抽中的奖励格（RewardConfigListBean 的 id）

    public String getType() {
        return type;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getRewardRedpacket() {
        return rewardRedpacket;
    }

    public Integer getRewardId() {
        return rewardId;
    }
}
