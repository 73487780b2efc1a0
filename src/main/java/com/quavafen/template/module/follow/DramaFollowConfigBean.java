/*
 * Holds the follow-screen configuration: a list of recommended dramas and the user's own followed
 * dramas, both as `DramaConfigBean.Drama`.
 */
package com.quavafen.template.module.follow;

import androidx.annotation.Keep;

import com.quavafen.template.module.newuser.bean.DramaConfigBean;

import java.util.List;

/**
 * 追剧配置：推荐的短剧与我的追剧
 */
@Keep
public class DramaFollowConfigBean {
    /**
     * The getters return these lists as stored, so either may be null when absent.
     */
    private List<DramaConfigBean.Drama> recommendDramaList;
    private List<DramaConfigBean.Drama> myChaseDramaList;

    public List<DramaConfigBean.Drama> getRecommendDramaList() {
        return recommendDramaList;
    }

    public List<DramaConfigBean.Drama> getMyChaseDramaList() {
        return myChaseDramaList;
    }
}
