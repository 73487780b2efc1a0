/*
 * Each lookup joins group and key with no separator, so group "ab" with key "c" reads the same
 * entry as group "a" with key "bc".
 */
package com.quavafen.template.lpush;

import android.content.Context;

/**
 * 本地推送各渠道的开关：按组名和键保存的布尔值，放在自己的 SharedPreferences 文件里；没有设置过的开关为开
 */
public class KeyValueStore {
    private static final String FILE_NAME = "key_value_store";

    public static boolean getBoolean(String group, String key) {
        return ApplicationHolder.getInstance().getApplication()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(group + key, true);
    }
}
