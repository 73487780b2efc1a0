/*
 * Serializable drama configuration: a list of `Drama` entries with id, title, cover, progress,
 * total episodes, status, type and an edit flag.
 */
package com.quavafen.template.module.newuser.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 短剧配置：下发的短剧条目
 */
@Keep
public class DramaConfigBean implements Serializable {
    /**
     * May be null when the data has no list.
     */
    private List<Drama> dramaList;

    public List<Drama> getDramaList() {
        return dramaList;
    }

    @Keep
    public static class Drama implements Serializable {
        /**
         * Passed as the id to `DramaDetailActivity`.
         */
        private int sourceId;       // 短剧 id
        private String title;
        private String coverImage;
        /**
         * Compare with `total` for progress; for example, 5 of 80.
         */
        private int playEpisode;    // 已看到的集数
        private int type;
        private int status;         // 1: 已更新
        private int total;          // 总集数
        /**
         * Kept with the data but not part of any server meaning shown here. It marks the entry
         * while a list is being edited.
         */
        private boolean editStatus; // 是否处于编辑状态

        public int getSourceId() {
            return sourceId;
        }

        /**
         * Every field has a setter, so one instance can be updated in place, for example the
         * episode reached.
         */
        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getPlayEpisode() {
            return playEpisode;
        }

        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isEditStatus() {
            return editStatus;
        }

        public void setEditStatus(boolean editStatus) {
            this.editStatus = editStatus;
        }
    }
}
