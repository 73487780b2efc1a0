/*
 * Serializable bean carrying a single A/B value string, kept under its declared names by Keep; the
 * setter stores the string as given, null included.
 */
package com.quavafen.template.abservice;

import androidx.annotation.Keep;

import com.quavafen.template.StringCipher;

import java.io.Serializable;

@Keep()
public class ConfigData implements Serializable  {
    /**
     * A/B值.
     */
    private String abValue;

    public String getAbValue() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return abValue;
    }

    public void setAbValue(String abValue) {
        this.abValue = abValue;
        for (int i = 0; i < 10; i++) {
        }
    }
}
