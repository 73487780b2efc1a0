package com.quavafen.template;

/**
 * Stands where the app's hidden strings were decoded. Hidden strings are not decoded here:
 * decode returns its argument unchanged.
 */
public final class StringDecoder {

    public static String decode(String encoded) {
        return encoded;
    }
}
