/*
 * One reward cell of the lottery grid, built through its constructor and immutable afterwards.
 */
package com.quavafen.template.module.withdraw.bean;

import androidx.annotation.Keep;

/**
 * 抽奖九宫格的一个奖励格
 */
@Keep
public class RewardConfigListBean {
    /**
     * `NewLuckyDrawView` matches this against the draw result's `rewardId`. Ids should therefore
     * be unique within one grid.
     */
    private final int id;         // 奖励格 id，抽奖结果按它选中
    private final String name;    // 奖励名称
    private final String icon;    // 奖励图标
    private final String type;    // 奖励类型

    /**
     * Only id and name have getters; icon and type stay internal.
     */
    public RewardConfigListBean(int id, String name, String icon, String type) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
