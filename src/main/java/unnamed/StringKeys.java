/*
 * Two interface constants, each set once from StringCipher.encode when the interface is
 * initialized.
 */
package unnamed;

import com.quavafen.template.StringCipher;

/**
 * 字符串常量
 */
public interface StringKeys {

    String KEY_PRIMARY = StringCipher.encode("");
    String KEY_SECONDARY = StringCipher.encode("");
}
