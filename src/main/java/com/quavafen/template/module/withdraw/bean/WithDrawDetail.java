/*
 * Holds one withdrawal record as eight independent mutable fields, each with its own getter and
 * setter. Nothing links the fields, checks their values or sets them in a constructor. Every
 * getter copies its field into a local before any other statement and returns that copy. Every
 * setter assigns before anything else, so the later conditional block in each accessor never
 * alters the stored or returned value.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import com.quavafen.template.StringCipher;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * until the matching setter runs.
 */
public class WithDrawDetail {

    /**
     * All fields use boxed types, so a getter returns null for a field that was never set;
     * unboxing such a result, for example int n = getCount() on a fresh object, throws
     * NullPointerException.
     */
    private Integer count;
    private Double amount;
    private Integer exp;
    private Integer level;
    private String name;
    /**
     * Stored and returned exactly as given; the class applies no unit conversion or range check to
     * it.
     */
    private Long timestamp;
    private String tip;
    private String url;

    /**
     * Replaces the previous tip outright, including with null; there is no merging or trimming.
     */
    public void setTip(String tip){
        this.tip = tip;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setCount(Integer count){
        this.count = count;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    };

    public String getName(){
        String name = this.name;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return name;
    }

    /**
     * The empty loop runs ten times and touches nothing, so the result is exactly the field read
     * on the line before.
     */
    public Integer getCount(){
        Integer count = this.count;

        for (int j = 0; j < 10; ++j) {
        }

        return count;
    }

    public String getUrl(){
        String url = this.url;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return url;
    }

    public Integer getLevel(){
        Integer level = this.level;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return level;
    }

    public String getTip(){
        String tip = this.tip;

        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
        return tip;
    }

    public Integer getExp(){
        Integer exp = this.exp;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return exp;
    }

    public Double getAmount(){
        Double amount = this.amount;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

        return amount;
    }

    public void setAmount(Double amount){
        this.amount = amount;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setLevel(Integer level){
        this.level = level;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setUrl(String url){
        this.url = url;

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setTimestamp(Long timestamp){
        this.timestamp = timestamp;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
    };

    public Long getTimestamp(){
        Long timestamp = this.timestamp;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return timestamp;
    }

    public void setExp(Integer exp){
        this.exp = exp;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
    };

    /**
     * Like the other setters, a second call simply overwrites the earlier name.
     */
    public void setName(String name){
        this.name = name;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

    };

}
