package unnamed;

/**
 * Stands where the app's hidden strings were decoded. Hidden strings are not decoded here:
 * each call returns its argument unchanged.
 */
public final class StringCodec {

    public String encode(String input, String key) {
        return input;
    }

    public String decode(String encrypted, String key) {
        return encrypted;
    }

    public boolean isValid(String encrypted, String key) {
        return encrypted != null;
    }
}
