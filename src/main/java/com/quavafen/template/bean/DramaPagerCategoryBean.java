/*
 * Holds the data for one category entry: an id, a background image URL, a name, an intro text, a
 * description and a selected flag. Each field is read and written through its own accessor with no
 * validation, so callers own any checks. Keep preserves the members under their declared names,
 * and Serializable lets the whole object be stored or passed as one value.
 */
package com.quavafen.template.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

import java.io.Serializable;

@Keep()
public class DramaPagerCategoryBean implements Serializable  {

    /**
     * Primitive, so it reads as 0 rather than null until setId is called.
     */
    private int id;

    /**
     * Stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String backgroundUrl;

    private String name;

    /**
     * Defaults to false; the getter is named isSelect and the setter setSelect, following the bean
     * pattern for boolean properties.
     */
    private boolean isSelect;

    private String introduce;

    private String desc;

    public String getBackgroundUrl() {
        for (int i = 0; i < 10; i++) {
        }
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public String getDesc() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public int getId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public String getIntroduce() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public String getName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
    }

    public boolean isSelect() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""));
        }
        return isSelect;
    }

    /**
     * The parameter is named select, so this plain assignment reaches the field without needing
     * this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (Build.BRAND.equals(StringCipher.encode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringCipher.encode(""));
            }
        }
    }

}
