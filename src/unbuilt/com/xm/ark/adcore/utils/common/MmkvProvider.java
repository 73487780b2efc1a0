/*
 * Returns the MMKV instance that MMKVUtils.mmkvWithID gives for the id, adding nothing of its own.
 */
package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;
import com.quavafen.template.StringCipher;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvProvider {
    public static MMKV getMmkv(String mmkvId) {
        var mmkv = MMKVUtils.mmkvWithID(mmkvId);
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
        return mmkv;
    }
}
