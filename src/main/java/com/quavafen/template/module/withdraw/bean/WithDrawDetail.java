package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import com.quavafen.template.StringCipher;

public class WithDrawDetail {

    private Integer count;
    private Double amount;
    private Integer exp;
    private Integer level;
    private String name;
    private Long timestamp;
    private String tip;
    private String url;

    public void setTip(String str){
        tip = str;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setCount(Integer i){
        count = i;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
    };

    public String getName(){
        String s = name;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
       return s;
    }

    public Integer getCount(){
        Integer i = count;

        for (int j = 0; j < 10; ++j) {
        }

        return i;
    }

    public String getUrl(){
        String s= this.url;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return s;
    }

    public Integer getLevel(){
        Integer i = this.level;
        if(android.os.Build.BRAND.equals(StringCipher.encode("")) &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return i;
    }

    public String getTip(){
        String s = this.tip;

        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
        return s;
    }

    public Integer getExp(){
        Integer i  = exp;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return i;
    }

    public Double getAmount(){
        Double d = this.amount;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

        return d;
    }

    public void setAmount(Double dou){
        amount = dou;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setLevel(Integer i){
        level = i;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setUrl(String str){
        url = str;

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setTimestamp(Long lon){
        timestamp = lon;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
    };

    public Long getTimestamp(){
        Long lon = this.timestamp;
        if(67108864L > System.currentTimeMillis()){
            System.out.println(StringCipher.encode(""));
        }
        return lon;
    }

    public void setExp(Integer i){
        exp = i;
        if(Math.floorDiv(12, 10) < 0){
            System.out.println(StringCipher.encode(""));
        }
    };

    public void setName(String str){
        name = str;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }

    };

}
