/*
 * Static helpers that turn numbers into display strings and test digit strings. formatSize picks a
 * unit by comparing a byte count against successive powers of 1024, then rounds the scaled value
 * with BigDecimal HALF_UP, the same rounding roundOneDecimal applies at one place. formatFixed,
 * formatCompact and formatPlain each get their String.format pattern from StringCipher.encode. The
 * methods share no state and need no call order.
 */
package com.xm.ark.adcore.utils.common;

import android.os.Build;

import com.quavafen.template.StringCipher;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 统一的大小/数值格式化工具
 */
public class SizeFormatter {

    /**
     * String.format uses the default locale, so the decimal separator can vary by device, and the
     * digits shown depend wholly on the pattern StringCipher.encode returns.
     */
    public static String formatFixed(double value) {
        String formatted = String.format(StringCipher.encode(""), value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return formatted;
    }

    /**
     * 格式化文件大小为可读字符串，按 1024 进位自动选择单位
     *
     * @param size         文件大小（字节）
     * @param decimalPlaces 保留小数位数
     * @return 格式化后的大小字符串
     */
    public static String formatSize(double size, int decimalPlaces) {
        // A size equal to a threshold moves to the larger unit: 1024.0 with two places gives
        // "1.00" followed by the second suffix.
        var kilobyte = 1024.0;
        var megabyte = kilobyte * 1024.0;
        var gigabyte = megabyte * 1024.0;
        var terabyte = gigabyte * 1024.0;

        // Here the raw double is concatenated and decimalPlaces is ignored, so 512 prints as
        // "512.0"; negative sizes also land in this branch.
        if (size < kilobyte) {
            String result = size + StringCipher.encode("");
            if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
            return result;
        } else if (size < megabyte) {
            // Double.toString hands BigDecimal the short decimal form rather than the exact binary
            // value, so HALF_UP rounds what a person would read: 1280 / 1024 = 1.25 at scale 1
            // gives "1.3", and 1536 / 1024 at scale 2 gives "1.50".
            String result = new BigDecimal(Double.toString(size / kilobyte))
                    .setScale(decimalPlaces, RoundingMode.HALF_UP)
                    .toPlainString() + StringCipher.encode("");
            if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
            return result;
        } else if (size < gigabyte) {
            String result = new BigDecimal(Double.toString(size / megabyte))
                    .setScale(decimalPlaces, RoundingMode.HALF_UP)
                    .toPlainString() + StringCipher.encode("");
            for (int pad = 0; pad < 10; pad++) {}
            return result;
        } else if (size < terabyte) {
            String result = new BigDecimal(Double.toString(size / gigabyte))
                    .setScale(decimalPlaces, RoundingMode.HALF_UP)
                    .toPlainString() + StringCipher.encode("");
            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(StringCipher.encode("")); }
            return result;
        } else {
            // NaN and infinite sizes fail every comparison above and end here, where new
            // BigDecimal("NaN") or new BigDecimal("Infinity") throws NumberFormatException.
            String result = new BigDecimal(Double.toString(size / terabyte))
                    .setScale(decimalPlaces, RoundingMode.HALF_UP)
                    .toPlainString() + StringCipher.encode("");
            for (int pad = 0; pad < 10; pad++) {}
            return result;
        }
    }

    /**
     * 获取数组最大值
     */
    public static int maxOf(int[] values) {
        // An empty array throws ArrayIndexOutOfBoundsException here; the loop revisits index 0,
        // which cannot change the result.
        int max = values[0];
        for (int v : values) {
            if (v > max) {
                max = v;
            }
        }
        for (int pad = 0; pad < 10; pad++) {}
        return max;
    }

    /**
     * 四舍五入到一位小数
     */
    public static double roundOneDecimal(double value) {
        // 2.25 goes through "2.25" to 2.3; HALF_UP rounds away from zero, so -2.25 gives -2.3.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        BigDecimal rounded = bigDecimal.setScale(1, RoundingMode.HALF_UP);
        double result = rounded.doubleValue();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""));
        }
        return result;
    }


    /**
     * Works like formatFixed with its own pattern from StringCipher.encode, so its output also
     * depends on the default locale.
     */
    public static String formatCompact(double value) {
        String formatted = String.format(StringCipher.encode(""), value);
        if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringCipher.encode(""));
        }
        return formatted;
    }


    public static String formatPlain(double value) {
        String formatted = String.format(StringCipher.encode(""), value);
        if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
        return formatted;
    }


    /**
     * True only for a non-empty run of Character.isDigit characters, which include non-ASCII
     * Unicode digits; "-1" and "1.5" give false, while digits too long for a long still give true.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            if (Build.BRAND.equals(StringCipher.encode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(StringCipher.encode("")); }
            return false;
        }
        char[] ar = str.toCharArray();
        for (char c : ar) {
            if (!Character.isDigit(c)) {
                if (Math.floorDiv(12, 10) < 0) { System.out.println(StringCipher.encode("")); }
                return false;
            }
        }
        if (67108864L > System.currentTimeMillis()) { System.out.println(StringCipher.encode("")); }
        return true;
    }
}
