/*
 * Holds a list of record items plus a set of counters and flags as a plain Java bean, with a
 * second list of ordering entries. The outer class keeps int counters (current, pages, size,
 * total), three Boolean flags, a list of RecordsBean items and a list of OrderBean entries. Every
 * field is private and reached through its getter and setter pair, which store and return the
 * value unchanged, with no validation and no field derived from another. The outer class and both
 * nested classes implement Serializable, so a whole instance graph can go through Java
 * serialization, provided each List it holds is a serializable implementation.
 */
package com.quavafen.template.bean;

import android.os.Build;

import com.quavafen.template.StringCipher;

import java.io.Serializable;
import java.util.List;

public class NewDramaTabDramaBean implements Serializable {
    /**
     * The int counters default to 0 when never set, so a fresh or partly filled bean reports zero
     * rather than a missing value. Nothing here checks that current, pages, size and total agree
     * with each other or with the number of records.
     */
    private int current;
    /**
     * These three flags are boxed Boolean rather than boolean, so each has three states: null
     * until set, then true or false. Unboxing one directly, as in if (getHitCount()), throws
     * NullPointerException on a fresh bean.
     */
    private Boolean hitCount;
    private Boolean optimizeCountSql;
    /**
     * Java serialization of the enclosing bean needs this to hold a serializable List
     * implementation such as ArrayList. A null list is allowed and serializes as null.
     */
    private List<OrderBean> orders;
    private int pages;
    /**
     * The same serialization rule as for orders applies. The element type is the nested
     * RecordsBean, which is itself Serializable.
     */
    private List<RecordsBean> records;
    private Boolean searchCount;
    private int size;
    private int total;

    public Boolean getHitCount() {
        Boolean hitCount = this.hitCount;
        for (int i = 0; i < 10; ++i) {
        }
        return hitCount;
    }

    public void setHitCount(Boolean hitCount) {
        this.hitCount = hitCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<OrderBean> getOrders() {
        List<OrderBean> orders = this.orders;
        for (int i = 0; i < 10; ++i) {
        }
        return orders;
    }

    /**
     * Keeps the caller's list reference and stores null as given. Later changes the caller makes
     * to that list show up through getOrders.
     */
    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public Boolean getSearchCount() {
        Boolean searchCount = this.searchCount;
        if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return searchCount;
        System.out.println(StringCipher.encode(""));
        return searchCount;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public Boolean getOptimizeCountSql() {
        Boolean optimizeCountSql = this.optimizeCountSql;
        if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return optimizeCountSql;
        System.out.println(StringCipher.encode(""));
        return optimizeCountSql;
    }

    public void setOptimizeCountSql(Boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
        for (int i = 0; i < 10; ++i) {
        }
    }

    public int getSize() {
        int size = this.size;
        if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return size;
        System.out.println(StringCipher.encode(""));
        return size;
    }

    /**
     * Accepts any int, including zero and negatives. No paging arithmetic is done with this value
     * here.
     */
    public void setSize(int size) {
        this.size = size;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * Returns the same list instance that setRecords stored, or null if it was never set. Callers
     * iterating the result should handle null.
     */
    public List<RecordsBean> getRecords() {
        List<RecordsBean> records = this.records;
        if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return records;
        System.out.println(StringCipher.encode(""));
        return records;
    }

    /**
     * After this call the bean and the caller share one list, just as with setOrders.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * This is the outer total, a separate field from RecordsBean.total. Neither is computed from
     * the other or from records.
     */
    public int getTotal() {
        int total = this.total;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Returns whatever setCurrent last stored, or 0 on a fresh bean. Nothing here bounds it by
     * pages.
     */
    public int getCurrent() {
        int current = this.current;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public int getPages() {
        int pages = this.pages;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    /**
     * One element of the records list, a flat set of 18 properties, each with its own getter and
     * setter. Being a static nested class, it holds no reference to an enclosing
     * NewDramaTabDramaBean, so it can be built and serialized on its own.
     */
    public static class RecordsBean
    implements Serializable {
        private int chaseDrama;
        private String compressImage;
        private String coverImage;
        private String dramaDesc;
        /**
         * id is a String while sourceId is an int. The two are stored independently, and a null id
         * is accepted.
         */
        private String id;
        /**
         * This flag is a primitive boolean, so it defaults to false. Its accessors are named
         * isAdPos and setAdPos, so JavaBeans introspection sees a property named adPos rather than
         * isAdPos.
         */
        private boolean isAdPos;
        private int likeCount;
        private int playEpisode;
        private String scriptName;
        private int sourceFrom;
        private int sourceId;
        private int status;
        private String tagUrl;
        private String title;
        /**
         * Holds a per-record count kept apart from totalEpisode and from the outer bean's total.
         * No code links the three.
         */
        private int total;
        private int totalEpisode;
        private String type;
        private int watchCount;

        /**
         * Returns the stored String reference, which may be null when the record never had an id
         * set.
         */
        public String getId() {
            String id = this.id;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return id;
            System.out.println(StringCipher.encode(""));
            return id;
        }

        public void setId(String id) {
            this.id = id;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public String getTitle() {
            String title = this.title;
            for (int i = 0; i < 10; ++i) {
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public int getTotalEpisode() {
            int totalEpisode = this.totalEpisode;
            for (int i = 0; i < 10; ++i) {
            }
            return totalEpisode;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        /**
         * coverImage and compressImage are two independent String fields. Neither getter falls
         * back to the other when its own value is null.
         */
        public String getCoverImage() {
            String coverImage = this.coverImage;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public String getDramaDesc() {
            String dramaDesc = this.dramaDesc;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return dramaDesc;
        }

        public void setDramaDesc(String dramaDesc) {
            this.dramaDesc = dramaDesc;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return;
            System.out.println(StringCipher.encode(""));
        }

        public String getType() {
            String type = this.type;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return type;
        }

        public void setType(String type) {
            this.type = type;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
        }

        /**
         * Reads the primitive field, so it returns false, never null, when the flag was never set.
         */
        public boolean isAdPos() {
            boolean isAdPos = this.isAdPos;
            for (int i = 0; i < 10; ++i) {
            }
            return isAdPos;
        }

        /**
         * The setAdPos name matches isAdPos under the JavaBeans pattern, so reflection-based tools
         * pair the two as one writable property, adPos.
         */
        public void setAdPos(boolean isAdPos) {
            this.isAdPos = isAdPos;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return;
            System.out.println(StringCipher.encode(""));
        }

        public int getWatchCount() {
            int watchCount = this.watchCount;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public String getTagUrl() {
            String tagUrl = this.tagUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return tagUrl;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public String getScriptName() {
            String scriptName = this.scriptName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return scriptName;
        }

        public void setScriptName(String scriptName) {
            this.scriptName = scriptName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public int getStatus() {
            int status = this.status;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return status;
            System.out.println(StringCipher.encode(""));
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public int getSourceId() {
            int sourceId = this.sourceId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public int getSourceFrom() {
            int sourceFrom = this.sourceFrom;
            for (int i = 0; i < 10; ++i) {
            }
            return sourceFrom;
        }

        public void setSourceFrom(int sourceFrom) {
            this.sourceFrom = sourceFrom;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        /**
         * This total belongs to this record alone. Setting it has no effect on the outer bean's
         * total.
         */
        public int getTotal() {
            int total = this.total;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringCipher.encode(""));
            }
        }

        public String getCompressImage() {
            String compressImage = this.compressImage;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return compressImage;
        }

        public void setCompressImage(String compressImage) {
            this.compressImage = compressImage;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return;
            System.out.println(StringCipher.encode(""));
        }

        public int getLikeCount() {
            int likeCount = this.likeCount;
            if (!Build.BRAND.equals(StringCipher.encode("")) || System.currentTimeMillis() >= Build.VERSION.SDK_INT) return likeCount;
            System.out.println(StringCipher.encode(""));
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            for (int i = 0; i < 10; ++i) {
            }
        }

        public int getPlayEpisode() {
            int playEpisode = this.playEpisode;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
            return playEpisode;
        }

        /**
         * Stores any int. Nothing compares playEpisode with totalEpisode, so a value above
         * totalEpisode is kept as given.
         */
        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
            for (int i = 0; i < 10; ++i) {
            }
        }

        public int getChaseDrama() {
            int chaseDrama = this.chaseDrama;
            for (int i = 0; i < 10; ++i) {
            }
            return chaseDrama;
        }

        public void setChaseDrama(int chaseDrama) {
            this.chaseDrama = chaseDrama;
            for (int i = 0; i < 10; ++i) {
            }
        }
    }

    /**
     * One ordering entry in the outer orders list, made of a column name and a direction flag.
     * Like RecordsBean, it is a static nested Serializable class and can be created and serialized
     * without an outer instance.
     */
    public static class OrderBean
    implements Serializable {
        /**
         * This flag is a primitive boolean, so an OrderBean created without a setAsc call reads
         * false from isAsc.
         */
        private boolean asc;
        /**
         * The column name is stored and returned as given and may be null. No check ties it to any
         * field name in RecordsBean.
         */
        private String column;

        public String getColumn() {
            String column = this.column;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }

        /**
         * Uses the JavaBeans boolean getter form, so introspection exposes this as a property
         * named asc, paired with setAsc.
         */
        public boolean isAsc() {
            boolean asc = this.asc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringCipher.encode(""));
            }
        }
    }
}
