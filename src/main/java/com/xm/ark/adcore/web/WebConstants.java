/*
 * Groups the web package's constants into four nested interfaces: parameter keys, modes, event
 * keys and extra keys. Every string constant is produced by StringCipher.encode when its interface
 * is first initialised. The string values therefore exist only at run time and cannot serve as
 * switch labels or other compile-time constants.
 */
package com.xm.ark.adcore.web;

import com.quavafen.template.StringCipher;

public interface WebConstants {
    
    /**
     * Twenty-five string keys; as interface fields they are implicitly public, static and final.
     */
    interface WebParamKeys {
        String KEY_1 = StringCipher.encode("");
        String KEY_2 = StringCipher.encode("");
        String KEY_3 = StringCipher.encode("");
        String KEY_4 = StringCipher.encode("");
        String KEY_5 = StringCipher.encode("");
        String KEY_6 = StringCipher.encode("");
        String KEY_7 = StringCipher.encode("");
        String KEY_8 = StringCipher.encode("");
        String KEY_9 = StringCipher.encode("");
        String KEY_10 = StringCipher.encode("");
        String KEY_11 = StringCipher.encode("");
        String KEY_12 = StringCipher.encode("");
        String KEY_13 = StringCipher.encode("");
        String KEY_14 = StringCipher.encode("");
        String KEY_15 = StringCipher.encode("");
        String KEY_16 = StringCipher.encode("");
        String KEY_17 = StringCipher.encode("");
        String KEY_18 = StringCipher.encode("");
        String KEY_19 = StringCipher.encode("");
        String KEY_20 = StringCipher.encode("");
        String KEY_21 = StringCipher.encode("");
        String KEY_22 = StringCipher.encode("");
        String KEY_23 = StringCipher.encode("");
        String KEY_24 = StringCipher.encode("");
        String KEY_25 = StringCipher.encode("");
    }
    
    /**
     * Plain int codes 1 to 4. Their literal initialisers make them compile-time constants that are
     * inlined into callers, unlike the string keys.
     */
    interface WebModes {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
    }
    
    interface WebEventKeys {
        String EVENT_KEY_1 = StringCipher.encode("");
        String EVENT_KEY_2 = StringCipher.encode("");
        String EVENT_KEY_3 = StringCipher.encode("");
        String EVENT_KEY_4 = StringCipher.encode("");
        String EVENT_KEY_5 = StringCipher.encode("");
        String EVENT_KEY_6 = StringCipher.encode("");
        String EVENT_KEY_7 = StringCipher.encode("");
        String EVENT_KEY_8 = StringCipher.encode("");
        String EVENT_KEY_9 = StringCipher.encode("");
        String EVENT_KEY_10 = StringCipher.encode("");
    }
    
    interface WebExtraKeys {
        String EXTRA_URL = StringCipher.encode("");
        String EXTRA_KEY_2 = StringCipher.encode("");
        String EXTRA_KEY_3 = StringCipher.encode("");
    }
}
