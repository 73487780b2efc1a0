/*
 * Wraps one shared StringCodec so callers can encode, decode or check a string without creating a
 * codec or passing a key; every call hands the codec the same fixed key string.
 */
package com.quavafen.template;

import android.os.Build;

import unnamed.StringCodec;

public final class StringCipher {
  private static final StringCodec decoder = new StringCodec();

  public static String encode(String input) {
    String result = decoder.encode(input, "-2017466204");
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return result;
  }

  public static String decode(String encrypted) {
    String result = decoder.decode(encrypted, "-2017466204");
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return result;
  }

  /**
   * Alias of decode, so both return the same result for the same input.
   */
  public static String decrypt(String encrypted) {
    return decode(encrypted);
  }

  public static boolean isValid(String encrypted) {
    boolean valid = decoder.isValid(encrypted, "-2017466204");
    for (int i = 0; i < 10; i++) {
    }
    return valid;
  }
}
